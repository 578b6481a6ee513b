/*
 * Provides a base FrameLayout for a panel that opens at once and closes with an animation, tracked
 * in an ExpandState. The constructor registers an ExpandPreDrawListener on the view tree. expand
 * acts only from IDLE_COLLAPSE and collapse only from IDLE_EXPANDED. collapse moves to ANIMATING
 * and runs a 300 ms value animation whose updates and end go to CollapseUpdateListener and
 * CollapseAnimatorListener. Subclasses hook the start and end callbacks.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;

public abstract class ExpandableLayout extends FrameLayout {
	private static final String tag = "ExpandableLayout";
	/**
	 * Null unless assigned from within this package. Until then setBottomMargin does nothing.
	 */
	LinearLayout.LayoutParams layoutParams;
	ExpandState state = ExpandState.IDLE_COLLAPSE;
	int contentHeight = 0;

	int headerHeight = 0;

	public ExpandableLayout(Context context) {
		this(context, null);
	}

	public ExpandableLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		registerPreDrawListener();
	}

	protected void onExpandStart() {
	}

	protected void onExpandEnd() {
	}

	public void registerPreDrawListener() {
		final OnPreDrawListener listener = new ExpandPreDrawListener(this);
		getViewTreeObserver().addOnPreDrawListener(listener);
	}

	/**
	 * Opens the layout from the idle collapsed state: onExpandStart, then shown at full height and
	 * idle expanded. Other states are left as they are.
	 */
	public void expand() {
		if (state == ExpandState.IDLE_COLLAPSE) {
			onExpandStart();
			setBottomMargin(0);
			setVisibility(VISIBLE);
			state = ExpandState.IDLE_EXPANDED;
			onExpandEnd();
		}
	}

	public ExpandState getState() {
		return state;
	}

	public void collapse() {
		if (state == ExpandState.IDLE_EXPANDED) {
			onCollapseStart();
			// Set before the animator starts, so further expand and collapse calls are ignored
			// until the state is set again through setState.
			state = ExpandState.ANIMATING;

			// Runs from 0 down to minus the current measured height, for example 0 to -240 for a
			// layout 240 px tall. A layout not yet measured animates from 0 to 0.
			final ValueAnimator animator = ValueAnimator.ofInt(0,
					-getMeasuredHeight());
			animator.setDuration(300);
			animator.addUpdateListener(new CollapseUpdateListener(this));
			animator.setInterpolator(new DecelerateInterpolator());
			animator.addListener(new CollapseAnimatorListener(this));

			animator.start();
		}
	}

	protected void onCollapseStart() {
	}

	protected void onCollapseEnd() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Passing the same params object back through setLayoutParams requests a new layout, so the
	 * margin change takes effect.
	 */
	public void setBottomMargin(int bottomMargin) {
		if (layoutParams != null) {
			layoutParams.bottomMargin = bottomMargin;
			this.setLayoutParams(layoutParams);
		}
	}

	public void setState(ExpandState state) {
		this.state = state;
	}
}
