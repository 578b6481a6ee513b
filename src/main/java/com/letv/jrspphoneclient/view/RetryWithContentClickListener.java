/*
 * Looks up the layout's retryListener on each click rather than at construction; when none is set,
 * the click is ignored.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;

/**
 * Installed by PublicLoadLayout.showRetryWithContent: asks the layout's RetryListener to load
 * again.
 */
class RetryWithContentClickListener implements View.OnClickListener {
    final PublicLoadLayout layout;

    RetryWithContentClickListener(PublicLoadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        if (layout.retryListener != null) {
            layout.retryListener.onRetry();
        }
    }
}
