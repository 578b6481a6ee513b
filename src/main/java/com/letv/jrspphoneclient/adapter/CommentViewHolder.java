/*
 * Caches one comment row's child views for CommentAdapter.bindView, which fills these fields once,
 * when the row is inflated.
 */
package com.letv.jrspphoneclient.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CommentViewHolder {
	final CommentAdapter adapter; 
	ImageView avatarView;
	TextView timeView;
	TextView replyView;
	TextView titleView;
	TextView summaryView;

	public CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
