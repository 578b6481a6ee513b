/*
 * Runnable that sends its intent through the LocalBroadcastManager of the stored context when it
 * runs. VideoPlayerFragment.returnToDetail posts one 200 ms after leaving full screen, so the list
 * page receives the return broadcast.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class BroadcastSendRunnable implements Runnable {
    final Context context;
    final Intent intent;
    final VideoPlayerFragment fragment;
    
    BroadcastSendRunnable(VideoPlayerFragment fragment, Context context,
            Intent intent) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.intent = intent;
    }
    
    @Override
    public void run() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
