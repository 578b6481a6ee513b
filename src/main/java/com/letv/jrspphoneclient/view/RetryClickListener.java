/*
 * The click reads retryListener when it happens, so a listener set after showRetry still gets it;
 * with none set, nothing happens.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;

/**
 * Installed by PublicLoadLayout.showRetry: asks the layout's RetryListener to load again.
 */
class RetryClickListener implements View.OnClickListener {
    final PublicLoadLayout layout;

    RetryClickListener(PublicLoadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        if (layout.retryListener != null) {
            layout.retryListener.onRetry();
        }
    }
}
