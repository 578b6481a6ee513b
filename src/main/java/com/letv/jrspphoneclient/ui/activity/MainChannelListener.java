/*
 * Feeds the channel request's progress into MainActivity. onStart shows the loading view, a result
 * goes to showChannels, and a failure swaps in the retry view and returns false. onRequestReady
 * does nothing.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.model.ResultListener;

/**
 * Receives the user's channel set (ProgramTask): the main screen shows one page per channel, or
 * its error view, which a tap retries.
 */
class MainChannelListener implements ResultListener<ChannelManager> {
    /**
     * The screen whose loadLayout and showChannels every callback uses.
     */
    final MainActivity mainActivity;

    MainChannelListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onRequestReady(PlayEvent<ChannelManager> event) {
    }

    @Override
    public void onSuccess(int type, ChannelManager result) {
        mainActivity.showChannels(result);
    }

    @Override
    public boolean onFailure() {
        mainActivity.loadLayout.showRetry(false);
        return false;
    }

    @Override
    public void onStart() {
        mainActivity.loadLayout.showLoading(false);
    }
}
