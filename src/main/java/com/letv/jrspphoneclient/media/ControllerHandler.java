/*
 * Turns the controller's delayed message codes into actions: a single-click message toggles play
 * and pause, a report message sends a detailed stats entry, and a heartbeat adds the video's vid
 * to SearchHistory.
 */
package com.letv.jrspphoneclient.media;

import android.os.Handler;
import android.os.Message;

import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.SearchHistory;

/**
 * Runs the controller's delayed messages on its looper. videoInfo is read at delivery, so it
 * names whatever video is current then.
 */
class ControllerHandler extends Handler {
    final PlayMediaController controller;

    ControllerHandler(PlayMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case PlayMediaController.MSG_SINGLE_CLICK:
                controller.togglePlayPause();
                break;

            case PlayMediaController.MSG_REPORT:
                // The last argument is the video's stored position, in the slot where
                // playAndReport passes its mode.
                StatsDispatcher.reportDetailed(controller.videoInfo.getDurationSeconds(), controller.videoInfo.getVid(),
                        controller.videoInfo.getCid(), controller.videoInfo.getTitle(), controller.videoInfo.getPosition());
                break;

            case PlayMediaController.MSG_HEARTBEAT:
                SearchHistory.addKeyword(controller.videoInfo.getVid());
                break;
        }
        super.handleMessage(message);
    }
}
