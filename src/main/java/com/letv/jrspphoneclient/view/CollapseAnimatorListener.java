/*
 * Ends an ExpandableLayout's collapse animation: nineoldandroids calls onAnimationEnd once the
 * animator finishes, and the listener writes straight into the layout's package-visible fields
 * before telling the layout the collapse is over.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * At the end of the collapse the layout is hidden, its margin restored for the next opening, and
 * it is idle and collapsed again.
 */
class CollapseAnimatorListener extends AnimatorListenerAdapter {
	final ExpandableLayout layout;

	CollapseAnimatorListener(ExpandableLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		layout.setVisibility(View.GONE);
		layout.setBottomMargin(0);
		// The state is IDLE_COLLAPSE before onCollapseEnd runs, so anything that call triggers
		// already sees the layout as idle.
		layout.state = ExpandState.IDLE_COLLAPSE;
		layout.onCollapseEnd();
	}
}
