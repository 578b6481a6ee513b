/*
 * Scroll listener for TimeLineListView that keeps its time bar level with the scrollbar thumb's
 * center and reports the item under that point, calling the callback only when that item changes.
 * All scroll events and state changes are then passed on to the owner's scrollListener.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

// 滚动时改变滚动条图标状态
class TimeLineScrollListener implements AbsListView.OnScrollListener {
    final TimeLineListView owner;

    TimeLineScrollListener(TimeLineListView owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        owner.firstVisibleItem = firstVisibleItem;
        if (owner.positionChangedListener != null && owner.scrollBar != null && totalItemCount > 0) {
            int scrollBarWidth = owner.getVerticalScrollbarWidth();
            // Thumb length is view height times extent over range; height 1000, extent 200 and
            // range 1000 give 200.
            int barHeight = Math.round((float) owner.getMeasuredHeight() * owner.computeVerticalScrollExtent() / owner.computeVerticalScrollRange());
            // Offset 400 with the numbers above gives 800 * 400 / 800 = 400. The division is done
            // in float, so a range equal to the extent throws nothing; at offset 0 that is 0/0,
            // which rounds to 0.
            int barStart = Math.round((float) (owner.getMeasuredHeight() - barHeight) * owner.computeVerticalScrollOffset() / (owner.computeVerticalScrollRange() - owner.computeVerticalScrollExtent()));
          
            // The thumb is kept at least twice the scrollbar width, so width 10 turns 15 into 20.
            barHeight = barHeight >= scrollBarWidth * 2 ? barHeight : scrollBarWidth * 2;
            int position = barHeight / 2 + barStart;
           
            int childCount = owner.getChildCount();
            View targetView;
            for (int i = 0; i < childCount; i++) {
                targetView = owner.getChildAt(i);
                if (targetView != null && position > targetView.getTop() && position < targetView.getBottom()) {
                    // A match needs the point strictly inside a child, and its item position is
                    // firstVisibleItem plus the child index.
                    if (owner.lastFirstItem != firstVisibleItem + i) {
                        owner.lastFirstItem = firstVisibleItem + i;

                        // The last item never triggers the callback, but the bar is still
                        // remeasured.
                        if (owner.lastFirstItem != totalItemCount - 1) {
                            owner.positionChangedListener.onScrollTimeChanged(owner, owner.lastFirstItem, owner.scrollBar);
                        }
                        owner.measureChild(owner.scrollBar, owner.widthSpec, owner.heightSpec);
                    }
                    break;
                }
            }

            owner.lastY = position - owner.scrollBar.getMeasuredHeight() / 2;

            int x = owner.getMeasuredWidth() - owner.scrollBar.getMeasuredWidth() - owner.getVerticalScrollbarWidth();
            owner.scrollBar.layout(x, owner.lastY, x + owner.scrollBar.getMeasuredWidth(), owner.lastY + owner.scrollBar.getMeasuredHeight());
            // The bar must carry FrameLayout params; setting topMargin keeps it in place on the
            // next layout pass.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) owner.scrollBar.getLayoutParams();
            lp.topMargin = owner.lastY;
            owner.scrollBar.setLayoutParams(lp);

        }
        if (owner.scrollListener != null) {
            owner.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (owner.scrollListener != null) {
            owner.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
