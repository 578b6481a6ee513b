/*
 * Wires a list, a player and a loader for one album. FilterTask fills the VideoListAdapter through
 * albumListener, the adapter drives PlayMediaController, and the player's play requests go to
 * FullScreenHelper. The full-screen player reports back by local broadcast, which this screen
 * hears only while resumed. Pausing also suspends inline playback, and destroying cancels the
 * loader and stops the player.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.VideoListAdapter;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.media.FullScreenHelper;
import com.letv.jrspphoneclient.media.PlayMediaController;
import com.letv.jrspphoneclient.media.PlayRequestListener;
import com.letv.jrspphoneclient.model.FilterTask;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.ui.fragment.PlayerMode;

/**
 * An album's screen (extra "album", a StringInfo): its videos come from FilterTask and play like
 * the feed's, inline on a tap and full screen on a double tap; back from full screen resumes the
 * row where it was.
 */
public class AlbumActivity extends BaseActivity implements PlayRequestListener,
        View.OnClickListener {
    /** Rows show the video's own duration field, not its channel's name. */
    private static final int ADAPTER_MODE = 1;

    private StringInfo album;
    private FilterTask loader;
    private VideoListAdapter adapter;
    private PlayMediaController player;
    private FullScreenHelper fullScreenHelper;
    private View loadingView;
    private TextView messageView;

    /** The full-screen player's return: the video, where it stopped, and whether to play on. */
    private final BroadcastReceiver fullScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing seek position means 0, and a missing flag means stay paused.
            player.onBroadcastReceived((Video) intent.getSerializableExtra("video"),
                    intent.getIntExtra("seek_to", 0), intent.getBooleanExtra("startImmediately", false));
        }
    };

    /** The album's videos: shown in the list, or a message when there are none or loading failed. */
    private final ResultListener<Category> albumListener = new ResultListener<Category>() {
        @Override
        public void onRequestReady(PlayEvent<Category> event) {
        }

        @Override
        public void onSuccess(int type, Category result) {
            loadingView.setVisibility(View.GONE);
            adapter.setFeed(result);
            // The list is empty only after a successful load; a failure goes to onFailure and
            // shows the other text.
            if (result.getItems().isEmpty()) {
                messageView.setText(R.string.album_empty);
                messageView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onFailure() {
            loadingView.setVisibility(View.GONE);
            messageView.setText(R.string.album_load_failed);
            messageView.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public void onStart() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        // The "album" extra is required: the title here and the loader below both read it.
        album = (StringInfo) getIntent().getSerializableExtra("album");
        setTitle(album.getTitle());
        fullScreenHelper = new FullScreenHelper(this);
        fullScreenHelper.checkContainer(savedInstanceState);

        player = new PlayMediaController(this);
        // The player is the adapter's controller and view callback, and reports play requests back
        // here as its PlayRequestListener.
        player.setPlayListener(this);
        adapter = new VideoListAdapter(this, ADAPTER_MODE);
        adapter.setPlayerController(player);
        adapter.setViewCallback(player);
        ((ListView) findViewById(R.id.album_list)).setAdapter(adapter);
        loadingView = findViewById(R.id.album_loading);
        messageView = (TextView) findViewById(R.id.album_message);
        messageView.setOnClickListener(this);

        loader = new FilterTask(this);
        loader.setAlbum(album);
        loader.setListener(albumListener);
        loader.start();
    }

    /** A tap on the failure message loads the album again. */
    @Override
    public void onClick(View v) {
        // This also fires for the empty-album message, since both messages use this view; the same
        // loader is started again.
        messageView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loader.start();
    }

    @Override
    public void requestPlay(String vid, int playBackPosition, PlayerMode playMode) {
        // The mode and position are passed unchanged to FullScreenHelper.
        fullScreenHelper.requestPlay(vid, playBackPosition, playMode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fullScreenHelper.onConfigurationChanged(newConfig);
    }

    /** In full screen, back asks before leaving the player; otherwise it leaves the album. */
    @Override
    public void onBackPressed() {
        // Full screen is judged by the requested orientation, so only a screen locked to landscape
        // counts.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            fullScreenHelper.confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered here and removed in onPause, so a full-screen result sent
        // while the screen is not resumed is never delivered.
        LocalBroadcastManager.getInstance(this).registerReceiver(fullScreenReceiver,
                new IntentFilter(getString(R.string.fullscreen_player)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fullScreenReceiver);
        // Inline playback is suspended whenever the screen pauses; the receiver is already gone by
        // then.
        player.suspendPlayback();
    }

    @Override
    protected void onDestroy() {
        // The loader and player are released before super.onDestroy(), which unregisters the exit
        // receiver.
        loader.cancel();
        player.stopPlayback();
        super.onDestroy();
    }
}
