package com.letv.jrspphoneclient.view;

/**
 * The error view's first click listener in PublicLoadLayout: asks the layout's RetryListener to
 * load again.
 */
class ErrorViewClickListener extends PublicLoadRetryListenerA {

    ErrorViewClickListener(PublicLoadLayout layout) {
        super(layout);
    }
}
