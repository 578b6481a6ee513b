/*
 * Receives the results of the main feed's page requests. onStart shows the footer's loading state,
 * a success appends the page to the adapter, and a failure switches the footer to a retry button.
 */
package com.letv.jrspphoneclient.ui.fragment;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.model.ResultListener;

class MainFragmentDataListener implements ResultListener {
    MainFragment mainFragment;

    MainFragmentDataListener(MainFragment main) {
        mainFragment = main;
    }

    @Override
    public void onRequestReady(PlayEvent playEvent) {
    }

    @Override
    public void onSuccess(int requestId, ResponseBean response) {
        Category category = (Category) response;
        handleLoaded(requestId, category);
    }

    /**
     * The page counter advances even for an empty page. For example, with page at 2 and zero
     * items, the footer shows no-more and page becomes 3.
     */
    public void handleLoaded(int requestId, Category result) {
        mainFragment.adapter.appendFeed(result);

        int itemCount = result.getItems().size();
        // An empty page means there is nothing more to load
        if (itemCount == 0) {
            mainFragment.listView.getFooterView().showNoMore();
        }
        mainFragment.page++;
    }

    @Override
    public boolean onFailure() {
        // A new retry listener is set on each failure, so a tap reruns loadMore.
        mainFragment.listView.getFooterView().setOnRetryListener(new FooterRetryListener(this));
        mainFragment.listView.getFooterView().showRetry();
        return false;
    }

    @Override
    public void onStart() {
        mainFragment.listView.getFooterView().showLoading();
    }
}
