package com.letv.jrspphoneclient.view;

/**
 * Callback for a retry request, called by the PublicLoadLayout click listeners.
 */
public interface RetryListener {

    /**
     * Called when a retry is performed.
     */
    public abstract void onRetry();
}
