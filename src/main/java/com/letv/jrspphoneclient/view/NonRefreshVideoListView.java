/*
 * Provides a ListView that installs its own NonRefreshScrollListener and appends a
 * LoadingFooterView as its footer. Outside code reaches the footer through getFooterView. It
 * passes in a scroll listener and an ExpandCallback through setters that only store them in
 * package-visible fields.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class NonRefreshVideoListView extends ListView {
	private static final String tag = NonRefreshVideoListView.class
			.getSimpleName();
	AbsListView.OnScrollListener scrollListener;
	ExpandCallback videoStartListener;

	int lastScrollY = 0;
	int scrollDelta = 0;

	LoadingFooterView footerView;

	public NonRefreshVideoListView(Context context) {
		this(context, null);
	}

	public NonRefreshVideoListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NonRefreshVideoListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// This goes through super to install the internal listener. Outside listeners are only
		// stored through setScrollListener.
		super.setOnScrollListener(new NonRefreshScrollListener(this));
		footerView = new LoadingFooterView(context);
		// Locked, so isNoMore() on this footer always returns false.
		footerView.setLocked(true);
		// Added in the constructor, so the footer is in place before any adapter is set, which
		// older Android versions require.
		addFooterView(footerView);
	}

	public LoadingFooterView getFooterView() {
		return footerView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public void setScrollListener(AbsListView.OnScrollListener l) {
		this.scrollListener = l;
	}

	public void setOnVideoStartListener(ExpandCallback callback) {
		this.videoStartListener = callback;
	}

}
