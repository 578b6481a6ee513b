/*
 * Hides ChannelEditPanel's bottomBar when its animation ends. bottomBar stays visible until then,
 * so the fade-out is seen in full.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * The backdrop's fade-out: once it has run, the whole panel layer (bottomBar) is gone.
 */
class HideBottomAnimListener implements Animation.AnimationListener {
    final ChannelEditPanel panel;

    HideBottomAnimListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so after the fade the layer takes no space and gets no
        // touches.
        panel.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
