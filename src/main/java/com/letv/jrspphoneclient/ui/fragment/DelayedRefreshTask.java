/*
 * Clears and then recollects the main fragment's exposure tracker before calling reportExposure,
 * so the report follows a fresh collection.
 */
package com.letv.jrspphoneclient.ui.fragment;

class DelayedRefreshTask implements Runnable {
    final MainFragment mainFragment;

    DelayedRefreshTask(MainFragment fragment) {
        mainFragment = fragment;
    }

    @Override
    public void run() {
        mainFragment.exposureTracker.clear();
        mainFragment.exposureTracker.collect();
        mainFragment.reportExposure();
    }
}
