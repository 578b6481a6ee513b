package com.letv.jrspphoneclient.view;

/**
 * Installed by PublicLoadLayout.showRetryWithContent: asks the layout's RetryListener to load
 * again.
 */
class RetryWithContentClickListener extends PublicLoadRetryListenerC {

    RetryWithContentClickListener(PublicLoadLayout layout) {
        super(layout);
    }
}
