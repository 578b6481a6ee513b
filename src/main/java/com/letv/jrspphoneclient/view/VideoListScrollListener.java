/*
 * Subclasses override getExternalListener and getExpandCallback to serve other list types; the
 * base class reads its list only through them. The expanded row (layout, position, video) is kept
 * between scroll stops so that a collapse can name the row expanded last, and it is cleared after
 * that collapse.
 */
package com.letv.jrspphoneclient.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Video;

/**
 * VideoListView's own scroll listener. It hands every scroll event on to the listener set with
 * setScrollListener and, each time scrolling stops, expands the player of the first video row
 * whose player area is at least half in view (ExpandCallback.onItemExpanded); once no such row is
 * left, the row expanded last is collapsed.
 */
class VideoListScrollListener implements AbsListView.OnScrollListener {
    final VideoListView listView;

    /**
     * The last row passed to onItemExpanded, or null. The same row is reported again at each stop
     * while it stays half in view.
     */
    private EqualRatioRelativeLayout expandedLayout;
    private int expandedPosition;
    private Video expandedVideo;
    private final Rect playerRect = new Rect();

    VideoListScrollListener(VideoListView listView) {
        this.listView = listView;
    }

    AbsListView.OnScrollListener getExternalListener() {
        return listView.externalScrollListener;
    }

    ExpandCallback getExpandCallback() {
        return listView.onVideoStartListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        AbsListView.OnScrollListener external = getExternalListener();
        if (external != null) {
            external.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The expansion runs before the external listener hears of the state change.
        ExpandCallback callback = getExpandCallback();
        if (scrollState == SCROLL_STATE_IDLE && callback != null) {
            expandVisibleRow(view, callback);
        }
        AbsListView.OnScrollListener external = getExternalListener();
        if (external != null) {
            external.onScrollStateChanged(view, scrollState);
        }
    }

    private void expandVisibleRow(AbsListView view, ExpandCallback callback) {
        // Header views take adapter positions but are not videos, so they are subtracted from the
        // position that is reported.
        int headers = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            View player = row.findViewById(R.id.video_player_layout);
            // Child i sits at adapter position getFirstVisiblePosition() + i, headers included.
            // With 1 header and first visible position 3, child 2 is adapter position 5 and is
            // reported as 4.
            Object item = view.getItemAtPosition(view.getFirstVisiblePosition() + i);
            // Rows without a player view or without a Video item are skipped, so only the first
            // qualifying row in screen order is expanded.
            if (player instanceof EqualRatioRelativeLayout && item instanceof Video
                    && isHalfShown(view, row, player)) {
                expandedLayout = (EqualRatioRelativeLayout) player;
                expandedPosition = view.getFirstVisiblePosition() + i - headers;
                expandedVideo = (Video) item;
                callback.onItemExpanded(expandedLayout, expandedPosition, expandedVideo);
                return;
            }
        }
        // Reached only when no row qualified. With no earlier expansion there is nothing to
        // collapse; expandedPosition keeps its old value but is not read until it is set again.
        if (expandedLayout != null) {
            callback.onItemCollapsed(expandedLayout, expandedPosition, expandedVideo);
            expandedLayout = null;
            expandedVideo = null;
        }
    }

    /** Whether at least half of the player's height lies inside the list. */
    private boolean isHalfShown(AbsListView view, View row, View player) {
        // getDrawingRect gives the player's own bounds; offsetDescendantRectToMyCoords moves them
        // into the row's coordinates, and adding the row's left and top moves them into the
        // list's.
        player.getDrawingRect(playerRect);
        // When the row is itself the player, its rect needs no mapping.
        if (row != player) {
            ((ViewGroup) row).offsetDescendantRectToMyCoords(player, playerRect);
        }
        playerRect.offset(row.getLeft(), row.getTop());
        // For a 200 px player at list y -90..110 in an 800 px list, shown is 110 - 0 = 110 and 220
        // >= 200 passes; at y -110..90, shown is 90 and it fails. The bottom edge is clipped the
        // same way.
        int shown = Math.min(playerRect.bottom, view.getHeight()) - Math.max(playerRect.top, 0);
        // A zero-height player never counts, which keeps 0 >= 0 from passing.
        return playerRect.height() > 0 && shown * 2 >= playerRect.height();
    }
}
