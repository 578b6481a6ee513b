/*
 * Opens the album screen when an album cover is tapped. The adapter's context starts AlbumActivity
 * and passes the bound album as the "album" extra. Each bind creates a new listener for its album.
 */
package com.letv.jrspphoneclient.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.ui.activity.AlbumActivity;

class AlbumClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final StringInfo album;
    AlbumClickListener(VideoListAdapter adapter, StringInfo album) {
        this.adapter = adapter;
        this.album = album;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AlbumActivity.class);
        intent.putExtra("album", album);
        adapter.context.startActivity(intent);
    }
}
