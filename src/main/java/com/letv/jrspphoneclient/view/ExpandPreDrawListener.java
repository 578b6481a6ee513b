/*
 * Keeps ExpandableLayout.layoutParams pointing at the layout's current LinearLayout params,
 * checked on every pre-draw pass.
 */
package com.letv.jrspphoneclient.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Runs before each frame: takes the layout's params once it sits in a LinearLayout (and again if it
 * is given new ones), so setBottomMargin can move it during a collapse.
 */
class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ExpandableLayout layout;

	ExpandPreDrawListener(ExpandableLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onPreDraw() {
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		// Params of any other parent type are ignored, which leaves the last LinearLayout params
		// (or null) in place; the identity check skips the write when nothing has changed.
		if (params instanceof LinearLayout.LayoutParams && layout.layoutParams != params) {
			layout.layoutParams = (LinearLayout.LayoutParams) params;
		}
		// Returning true lets the frame draw as normal.
		return true;
	}
}
