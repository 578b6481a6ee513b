/*
 * Stand-in of the maker's player library: the video view for H.265 FLV streams. Plays nothing;
 * BaseVideoView opens the source and fires the player callbacks.
 */
package com.letv.player.core.videoview;

import android.content.Context;

public class VideoViewH265flv extends BaseVideoView {

    public VideoViewH265flv(Context context) {
        super(context);
    }
}
