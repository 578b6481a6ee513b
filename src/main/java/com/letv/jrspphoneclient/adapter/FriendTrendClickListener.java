/*
 * Starts PlayActivityFroWebView from the adapter's context for one Link, passing its video URL as
 * the "url" extra and an empty "title" extra.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.jrspphoneclient.data.Link;
import com.letv.jrspphoneclient.ui.activity.PlayActivityFroWebView;

class FriendTrendClickListener implements View.OnClickListener {
	final FriendTrendAdapter adapter;
	final Link link;

	FriendTrendClickListener(FriendTrendAdapter adapter, Link link) {
		this.adapter = adapter;
		this.link = link;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PlayActivityFroWebView.class);
		intent.putExtra("url", link.getVideoUrl());		
		intent.putExtra("title", "");
		adapter.context.startActivity(intent);
	}

}
