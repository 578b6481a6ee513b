/*
 * Stand-in of the maker's player library: the video view for H.264 HLS (m3u8) streams. Plays nothing;
 * BaseVideoView opens the source and fires the player callbacks.
 */
package com.letv.player.core.videoview;

import android.content.Context;

public class VideoViewH264m3u8 extends BaseVideoView {

    public VideoViewH264m3u8(Context context) {
        super(context);
    }
}
