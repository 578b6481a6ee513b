/*
 * Attached to ChannelEditPanel's show animation. Focus moves to gridView only after the animation
 * ends, so it is requested once the grid sits in its final place.
 */
package com.letv.jrspphoneclient.view;

import android.view.animation.Animation;

/**
 * The panel's show animation: once it has run, the chosen channels' grid takes the focus.
 */
class ShowAnimListener implements Animation.AnimationListener {
    final ChannelEditPanel panel;

    ShowAnimListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.gridView.requestFocus();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
