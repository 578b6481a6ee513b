/*
 * Reattaches the controller to its current row and restarts loading its current video, which
 * resumes at the stored position.
 */
package com.letv.jrspphoneclient.media;

import android.view.View;

class FullscreenClickListener implements android.view.View.OnClickListener {
    final PlayMediaController controller;

    FullscreenClickListener(PlayMediaController controller) {
        this.controller = controller;
    }

    public void onClick(View view) {
        controller.attach(controller.rootLayout);
        controller.beginPlayback();
    }
}
