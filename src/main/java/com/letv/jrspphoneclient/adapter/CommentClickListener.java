package com.letv.jrspphoneclient.adapter;

import android.view.View;

import com.letv.jrspphoneclient.data.Comment;

/**
 * Opens the adapter's input dialog to reply to this comment's user. The adapter's dialog must already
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
		adapter.getInputDialog().openForComment(entry.getVideo(), entry);
	}
}
