/*
 * Moves an ExpandableLayout on each frame of its collapse. The ValueAnimator must animate Integer
 * values, because every update casts getAnimatedValue to Integer before passing it to
 * setBottomMargin.
 */
package com.letv.jrspphoneclient.view;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Each collapse frame pulls the layout up by the animated (negative) bottom margin.
 */
class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final ExpandableLayout layout;

	CollapseUpdateListener(ExpandableLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		layout.setBottomMargin((Integer) animation.getAnimatedValue());
	}
}
