/*
 * Holds the four views of an album row, found once on inflation and then kept in the row's tag for
 * reuse.
 */
package com.letv.jrspphoneclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
    final VideoListAdapter adapter;

    AlbumViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView cover;
    ImageView statusIcon;
    TextView title;
    View divider;
}
