/*
 * Provides a pull-to-refresh list that shows a separate TimeScrollBar panel while it scrolls and
 * hides the panel afterwards. The constructor installs a TimeLineScrollListener and reads the
 * resource ids of the show and hide animations. setScrollBar binds the panel, starting it GONE,
 * and loads those animations. Whenever awakenScrollBars reports the framework scroll bars woken,
 * the panel is shown and a StartAnimationTask is posted for after the fade delay. onMeasure keeps
 * the list's measure specs for the scroll listener.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.letv.jrspphoneclient.R;
import com.markupartist.android.widget.PullToRefreshListView;

public class TimeLineListView extends PullToRefreshListView {
	private static final String tag = TimeLineListView.class.getSimpleName();
	AbsListView.OnScrollListener scrollListener;
	ScrollTimeCallback positionChangedListener;
	int lastFirstItem;

	private Animation showAnimation = null;
	Animation hideAnimation = null;
	TimeScrollBar scrollBar;
	int widthSpec;
	int lastY;
	int heightSpec;
	/**
	 * Bound to the looper of the thread that builds the view, so the task below runs on that
	 * thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * One shared instance, so removeCallbacks can cancel a pending run before a new one is posted.
	 */
	private final Runnable hideScrollBarTask = new StartAnimationTask(this);
	private int showAnimationRes;
	private int hideAnimationRes;
	public int firstVisibleItem = 0;

	public TimeLineListView(Context context) {
		this(context, null);
	}

	public TimeLineListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimeLineListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Installed through super, so the list's real scroll listener is this internal one.
		// setScrollListener only stores an outside listener.
		super.setOnScrollListener(new TimeLineScrollListener(this));
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TimeLineListView);
		// Defaults are scrollbar_appear_in and scrollbar_disappear_out. Only the ids are kept
		// here, and setScrollBar loads the animations.
		showAnimationRes = a.getResourceId(
				R.styleable.TimeLineListView_show_anim,
				R.anim.scrollbar_appear_in);
		hideAnimationRes = a.getResourceId(
				R.styleable.TimeLineListView_hide_anim,
				R.anim.scrollbar_disappear_out);
		a.recycle();
	}

	@Override
	protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
		boolean retVal = super.awakenScrollBars(startDelay, invalidate);
		// Acts only when the framework actually woke its scroll bars and a panel has been set.
		if (retVal && scrollBar != null) {
			// The show animation runs only on the change from GONE to VISIBLE, so repeated scroll
			// events don't restart it.
			if (scrollBar.getVisibility() == View.GONE) {
				scrollBar.setVisibility(View.VISIBLE);
				if (showAnimation != null) {
					scrollBar.startAnimation(showAnimation);
				}
			}
			// Cancelling before posting keeps at most one pending task, which pushes the hide back
			// on every scroll. For example, with a startDelay of 300 the task runs 300 ms after
			// the last wake-up.
			handler.removeCallbacks(hideScrollBarTask);
			handler.postAtTime(hideScrollBarTask,
					AnimationUtils.currentAnimationTimeMillis() + startDelay);
		}
		return retVal;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops a pending task so it cannot run once the view has left the window.
		handler.removeCallbacks(hideScrollBarTask);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public void setScrollListener(AbsListView.OnScrollListener l) {
		this.scrollListener = l;
	}

	/**
	 * The panel must not be null, since setScrollBarPanel calls setVisibility on it.
	 */
	public void setScrollBar(TimeScrollBar scrollBar) {
		setScrollBarPanel(scrollBar);
		// 获取滚动条淡出时间，用作隐藏动画的时长
		int duration = ViewConfiguration.getScrollBarFadeDuration();
		// A resource id of 0 leaves the animation null, and awakenScrollBars then shows the panel
		// without animating.
		if (showAnimationRes > 0) {
			showAnimation = AnimationUtils.loadAnimation(getContext(),
					showAnimationRes);
		}
		if (hideAnimationRes > 0) {
			hideAnimation = AnimationUtils.loadAnimation(getContext(),
					hideAnimationRes);
			hideAnimation.setDuration(duration);
			// Only the hide animation gets an end listener.
			hideAnimation.setAnimationListener(new HideOnEndListener(this));
		}

	}

	/**
	 * Used alone, this binds the panel without loading any animations.
	 */
	public void setScrollBarPanel(TimeScrollBar scrollBar) {
		this.scrollBar = scrollBar;
		this.scrollBar.setVisibility(View.GONE);
		requestLayout();
	}

	public void setPositionChangedListener(
			ScrollTimeCallback positionChangedListener) {
		this.positionChangedListener = positionChangedListener;
	}

	/**
	 * Keeps the list's measure specs as widthSpec and heightSpec: TimeLineScrollListener measures the
	 * scroll bar with them.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		widthSpec = widthMeasureSpec;
		heightSpec = heightMeasureSpec;
	}

	// Declared here so that TimeLineScrollListener, in this package, may call them.
	@Override
	protected int computeVerticalScrollExtent() {
		return super.computeVerticalScrollExtent();
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	@Override
	protected int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
		super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
	}

}
