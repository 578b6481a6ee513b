/*
 * Every screen registers one ActivityReceiver for ACTION_EXIT in onCreate and drops it in
 * onDestroy, so subclasses must call both supers. A subclass that overrides handleBroadcast keeps
 * the exit behaviour only by calling super.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity (support action bar and fragments) that, while
 * it exists, hears the local broadcast asking every screen to close through its ActivityReceiver.
 */
public class BaseActivity extends AppCompatActivity {

    /** Local broadcast that closes every open screen; MainActivity sends it when the app exits. */
    public static final String ACTION_EXIT = "com.letv.jrspphoneclient.action.EXIT";

    private ActivityReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new ActivityReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter(ACTION_EXIT));
    }

    @Override
    protected void onDestroy() {
        // Without this, the receiver would stay registered after the screen is gone and would
        // still get ACTION_EXIT.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * A broadcast this screen listens to: ACTION_EXIT finishes it.
     */
    protected void handleBroadcast(Intent intent) {
        // Any other action is ignored here.
        if (ACTION_EXIT.equals(intent.getAction())) {
            finish();
        }
    }
}
