/*
 * Animation listener that removes the timeline's time scroll bar from layout once its hide
 * animation finishes; the start and repeat callbacks do nothing.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.view.animation.Animation;

// 隐藏动画监听
class HideOnEndListener implements Animation.AnimationListener {
    final TimeLineListView owner;

    HideOnEndListener(TimeLineListView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.scrollBar != null) {
            // GONE rather than INVISIBLE, so the bar also stops taking space.
            owner.scrollBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
