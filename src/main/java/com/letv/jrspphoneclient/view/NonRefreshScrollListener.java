/*
 * Reuses VideoListScrollListener's logic for a NonRefreshVideoListView by overriding the two
 * accessors that the base class reads on every event.
 */
package com.letv.jrspphoneclient.view;

import android.widget.AbsListView;

/**
 * NonRefreshVideoListView's own scroll listener: as VideoListScrollListener, it hands scroll
 * events on to the list's outside listener and expands the player of the row in view when
 * scrolling stops.
 */
class NonRefreshScrollListener extends VideoListScrollListener {
    final NonRefreshVideoListView list;

    NonRefreshScrollListener(NonRefreshVideoListView list) {
        // No VideoListView exists here, so the base class's listView stays null; every use of it
        // goes through the overridden getters below.
        super(null);
        this.list = list;
    }

    @Override
    AbsListView.OnScrollListener getExternalListener() {
        return list.scrollListener;
    }

    @Override
    ExpandCallback getExpandCallback() {
        return list.videoStartListener;
    }
}
