/*
 * Attached to the list footer after a failed load; a tap asks the main fragment's page loader to
 * load more again.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.view.View;

class FooterRetryListener implements View.OnClickListener {
    final MainFragmentDataListener listener;

    FooterRetryListener(MainFragmentDataListener mainFragmentDataListener) {
        this.listener = mainFragmentDataListener;
    }

    @Override
    public void onClick(View view) {
        listener.mainFragment.pageLoader.loadMore();
    }
}
