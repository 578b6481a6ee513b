/*
 * Pull-to-refresh list that adds a loading footer at construction and installs its own internal
 * scroll listener. A listener given to setScrollListener is only stored in externalScrollListener,
 * and a start callback is stored in onVideoStartListener; both are package-visible fields.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.markupartist.android.widget.PullToRefreshListView;

public class VideoListView extends PullToRefreshListView {
    static final String TAG = VideoListView.class.getSimpleName();
    LoadingFooterView footerView;
    /**
     * Paging state starts at page 1 with no items counted.
     */
    int pageNumber = 1;
    int itemCount = 0;
    private VideoListScrollListener internalScrollListener;
    AbsListView.OnScrollListener externalScrollListener;
    ExpandCallback onVideoStartListener;
    public VideoListView(Context context) {
        this(context, null);
    }

    public VideoListView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public VideoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        internalScrollListener = new VideoListScrollListener(this);
        // The internal listener is installed through super, and the caller's listener is only
        // stored by setScrollListener.
        super.setOnScrollListener(internalScrollListener);
        footerView = new LoadingFooterView(context);
        footerView.setLocked(true);
        addFooterView(footerView);
    }

    public void resetScrollState() {
        // Sends the internal listener an idle state change directly, without any real scroll.
        internalScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
    }

    public LoadingFooterView getFooterView() {
        return footerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * This does not replace the internal listener; the argument is kept apart.
     */
    public void setScrollListener(AbsListView.OnScrollListener listener) {
        this.externalScrollListener = listener;
    }

    public void setOnVideoStartListener(ExpandCallback listener) {
        this.onVideoStartListener = listener;
    }

    /**
     * Refreshes as a pull does: shows the refreshing header and calls the OnRefreshListener.
     */
    public void refresh() {
        // The list jumps to the first row before the header is set to its refreshing state and the
        // refresh listener runs.
        setSelection(0);
        prepareForRefresh();
        onRefresh();
    }

}
