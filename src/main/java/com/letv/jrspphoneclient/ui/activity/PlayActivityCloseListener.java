/*
 * Click handler that finishes PlayActivityFroWebView each time the attached view is clicked.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class PlayActivityCloseListener implements View.OnClickListener {
    final PlayActivityFroWebView playActivity;
    
    PlayActivityCloseListener(PlayActivityFroWebView view) {
        super();
        playActivity = view;
    }
    
    @Override
    public void onClick(View v) {
        playActivity.finish();
    }
}
