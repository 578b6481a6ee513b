/*
 * Small working replacement of the pull-to-refresh list (com.markupartist.android.widget), written
 * from its callers: a ListView whose first row is a header that grows as the list is pulled down
 * at its top. Let go past the header's full height, it shows the refreshing state and calls the
 * OnRefreshListener; onRefreshComplete folds it away. Its views and texts are the ones the
 * pulltorefresh R$ classes name. Scroll listeners set by subclasses reach ListView's own.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.markupartist.android.widget.pulltorefresh.R$id;
import com.markupartist.android.widget.pulltorefresh.R$layout;
import com.markupartist.android.widget.pulltorefresh.R$string;

import java.util.Date;

public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int IDLE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    private final HeaderFrame header;
    private final TextView text;
    private final TextView updatedAt;
    private final View arrow;
    private final View progress;
    private OnRefreshListener refreshListener;
    private int state = -1;
    /** Where the finger was when the pull began; -1 while no pull runs. */
    private float pullStartY = -1;

    /**
     * Only this three-argument constructor exists in this stub, unlike the library class, which
     * also has (Context) and (Context, AttributeSet) constructors.
     */
    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = new HeaderFrame(context);
        View content = LayoutInflater.from(context).inflate(R$layout.pull_to_refresh_header, header, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        header.addView(content);
        text = (TextView) content.findViewById(R$id.pull_to_refresh_text);
        updatedAt = (TextView) content.findViewById(R$id.pull_to_refresh_updated_at);
        arrow = content.findViewById(R$id.pull_to_refresh_image);
        progress = content.findViewById(R$id.pull_to_refresh_progress);
        // No click listener is set on the header, so tapping it never starts a refresh; in the
        // library, a tap on the header outside the refreshing state calls prepareForRefresh and
        // onRefresh.
        addHeaderView(header, null, false);
        setState(IDLE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows the whole header in the refreshing state.
     */
    public void prepareForRefresh() {
        header.setShown(-1);
        setState(REFRESHING);
    }

    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Folds the header away and stamps the time of this load.
     */
    public void onRefreshComplete() {
        // This stub writes the current time into the updated-at text on its own. The library's
        // no-argument onRefreshComplete leaves that text alone and sets it only through the
        // overload that takes a label.
        updatedAt.setText(DateFormat.getTimeFormat(getContext()).format(new Date()));
        updatedAt.setVisibility(View.VISIBLE);
        header.setShown(0);
        setState(IDLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            pullStartY = -1;
            break;
        case MotionEvent.ACTION_MOVE:
            if (state != REFRESHING && isAtTop()) {
                if (pullStartY < 0) {
                    pullStartY = ev.getY();
                }
                // The header follows half of the finger's travel.
                int distance = Math.max(0, (int) ((ev.getY() - pullStartY) / 2));
                header.setShown(distance);
                setState(distance == 0 ? IDLE : distance >= header.getChildAt(0).getMeasuredHeight() ? RELEASE : PULL);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            pullStartY = -1;
            if (state == RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                prepareForRefresh();
                onRefresh();
            } else if (state != REFRESHING) {
                header.setShown(0);
                setState(IDLE);
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    private void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        arrow.setVisibility(newState == PULL || newState == RELEASE ? View.VISIBLE : View.GONE);
        arrow.setRotation(newState == RELEASE ? 180 : 0);
        progress.setVisibility(newState == REFRESHING ? View.VISIBLE : View.GONE);
        int[] labels = {R$string.pull_to_refresh_tap_label, R$string.pull_to_refresh_pull_label,
                R$string.pull_to_refresh_release_label, R$string.pull_to_refresh_refreshing_label};
        text.setText(labels[newState]);
    }

    /**
     * Holds the header's content at its bottom edge and is only as tall as it is pulled.
     */
    private static class HeaderFrame extends FrameLayout {
        /** Height shown; -1 shows the whole content. */
        private int shown;

        HeaderFrame(Context context) {
            super(context);
        }

        void setShown(int height) {
            if (height != shown) {
                shown = height;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), shown < 0 ? getMeasuredHeight() : shown);
        }
    }
}
