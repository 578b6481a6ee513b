/*
 * Handles the delayed MSG_REFRESH that MainFragment posts when its channel data is an hour old or
 * older. It swaps in a new first-page task bound to the fragment and the channel, then asks the
 * list to refresh.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.letv.jrspphoneclient.model.ItemTask;

class MainFragmentHandler extends Handler {
    final MainFragment fragment;
    
    MainFragmentHandler(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case MainFragment.MSG_REFRESH:
            // Drops any other queued refresh, so several triggers collapse into one.
            removeMessages(MainFragment.MSG_REFRESH);

            if (fragment.dataLoader != null && !fragment.dataLoader.isCancelled()) {
                fragment.dataLoader.cancel();
            }

            // The new task is only built and bound here; MainFragment.onRefresh is the shown code
            // that starts dataLoader.
            fragment.dataLoader = new ItemTask(fragment.getActivity());
            fragment.dataLoader.setListener(fragment);
            fragment.dataLoader.setChannelId(fragment.channelId);
            fragment.listView.refresh();
            
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}
