/*
 * Forwards a click on PublicLoadLayout's error view to the layout's retryListener. The listener is
 * read at click time, so one set after installation still applies.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;

/**
 * The error view's first click listener in PublicLoadLayout: asks the layout's RetryListener to
 * load again.
 */
class ErrorViewClickListener implements View.OnClickListener {
    final PublicLoadLayout layout;

    ErrorViewClickListener(PublicLoadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        // With no retryListener set, the click does nothing.
        if (layout.retryListener != null) {
            layout.retryListener.onRetry();
        }
    }
}
