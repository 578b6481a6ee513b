package com.letv.jrspphoneclient.adapter;

import android.view.View;

import com.letv.jrspphoneclient.data.Comment;

/**
 * Opens the owner's input dialog to reply to this comment's user. The adapter's owner must already
 * be set.
 */
class CommentClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment entry;

	CommentClickListener(CommentAdapter adapter, Comment entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		adapter.getOwner().openForComment(entry.getVideo(), entry);
	}
}
