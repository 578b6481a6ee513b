/*
 * Caches the views of a video row, found once on inflation, plus its 1-based row position.
 * VideoClickListener and its callbacks use it to update the row after taps.
 */
package com.letv.jrspphoneclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.comments.ExpandableCommentsWrapper;
import com.letv.jrspphoneclient.view.EqualRatioRelativeLayout;

class VideoViewHolder {
    final VideoListAdapter adapter;

    VideoViewHolder(VideoListAdapter adapter) {
        this.adapter = adapter;
    }
    LinearLayout commentLayout;
    LinearLayout likeLayout;
    View divider;
    TextView title;
    ImageView cover;
    ImageView shareIcon;
    TextView commentCountView;
    TextView source;
    TextView likeCountView;
    TextView duration;
    TextView playCount;
    /**
     * Row index plus one, rewritten on each bind; used for statistics and playback reports.
     */
    int position;
    ExpandableCommentsWrapper commentsView;
    EqualRatioRelativeLayout playerLayout;
}
