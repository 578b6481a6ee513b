/*
 * Stand-in of the maker's player library: the video view for TV streams. Plays nothing;
 * BaseVideoView opens the source and fires the player callbacks.
 */
package com.letv.player.core.videoview;

import android.content.Context;

public class VideoViewTV extends BaseVideoView {

    public VideoViewTV(Context context) {
        super(context);
    }
}
