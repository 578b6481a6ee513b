/*
 * Click handler that reloads the current page of PlayActivityFroWebView's webView each time the
 * attached view is clicked.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class PlayReloadClickListener implements View.OnClickListener {
    final PlayActivityFroWebView playActivity;
    
    PlayReloadClickListener(PlayActivityFroWebView view) {
        super();
        playActivity = view;
    }
    
    @Override
    public void onClick(View v) {
        playActivity.webView.reload();
    }
}
