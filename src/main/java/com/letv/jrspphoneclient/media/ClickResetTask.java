package com.letv.jrspphoneclient.media;

import java.util.TimerTask;

/**
 * Runs on the controller's looper 300 ms after a first click and closes the double-tap window.
 */
class ClickResetTask extends TimerTask {
    final PlayMediaController controller;

    ClickResetTask(PlayMediaController controller) {
        super();
        this.controller = controller;
    }

    public void run() {
        controller.clickCount = 0;
    }
}
