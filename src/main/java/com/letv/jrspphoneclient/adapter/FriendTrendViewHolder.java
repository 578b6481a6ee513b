/*
 * Caches one friend-trend row's views; FriendTrendAdapter.getView fills the fields after inflating
 * the row and stores the holder as the row's tag.
 */
package com.letv.jrspphoneclient.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendTrendViewHolder {
	final FriendTrendAdapter adapter;
	ImageView avatarView;
	ImageView imageView;
	RelativeLayout container;
	TextView nameView;
	TextView contentView;

	FriendTrendViewHolder(FriendTrendAdapter adapter) {
		this.adapter = adapter;
	}
}
