/*
 * Tracks the list's scroll position in onScroll and, when scrolling comes to rest with the end of
 * the list in view, calls the subclass's onLoadMore. onScrollStateChanged reads only the two
 * fields that onScroll stores, so it depends on onScroll having run first.
 */
package com.letv.jrspphoneclient.listener;

import android.widget.AbsListView;

import com.letv.jrspphoneclient.util.LogUtil;

public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    private int lastVisibleItem;

    private int totalItemCount;

    private static final String TAG = EndlessScrollListener.class.getSimpleName();

    protected abstract void onLoadMore();

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalCount) {

        totalItemCount = totalCount;
        // Holds one past the last visible index: first 10 with 5 visible gives 15, which equals a
        // 15-item total. An empty list gives 0 == 0, so onLoadMore also fires on idle then.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // 判断滚动到底部
        if (scrollState == SCROLL_STATE_IDLE) {

            LogUtil.debug(TAG, "lastItemCount: " + lastVisibleItem + " totalItemCount: " + totalItemCount);
            if (lastVisibleItem == totalItemCount) {
                onLoadMore();
            }
        }
    }
}
