/*
 * Attached to ChannelEditPanel's hide animation; only onAnimationEnd does any work.
 */
package com.letv.jrspphoneclient.view;

import android.view.animation.Animation;

/**
 * The panel's hide animation: once it has run, a drag still going is ended and the edited
 * channels are saved (saveChannels saves only after an edit).
 */
class HideAnimListener implements Animation.AnimationListener {
    final ChannelEditPanel panel;

    HideAnimListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The grid leaves edit mode before saveChannels runs, and setEditMode(false) comes last,
        // after the save.
        panel.gridView.stopEditMode();
        panel.saveChannels();
        panel.setEditMode(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
