/*
 * Stand-in of the maker's player library: the video view for H.264 MP4 files. Plays nothing;
 * BaseVideoView opens the source and fires the player callbacks.
 */
package com.letv.player.core.videoview;

import android.content.Context;

public class VideoViewH264mp4 extends BaseVideoView {

    public VideoViewH264mp4(Context context) {
        super(context);
    }
}
