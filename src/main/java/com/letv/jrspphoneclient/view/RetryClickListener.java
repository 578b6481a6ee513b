package com.letv.jrspphoneclient.view;

/**
 * Installed by PublicLoadLayout.showRetry: asks the layout's RetryListener to load again.
 */
class RetryClickListener extends PublicLoadRetryListenerB {

    RetryClickListener(PublicLoadLayout layout) {
        super(layout);
    }
}
