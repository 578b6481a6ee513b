/*
 * For each MSG_PROGRESS from the controller's progress timer, passes the controller's duration and
 * current position to onProgressUpdate on the handler's thread; other messages are ignored.
 */
package com.letv.jrspphoneclient.media;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {

    final PlayerController controller;

    PlayerHandler(PlayerController controller) {

        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
        // 进度刷新
        case PlayerController.MSG_PROGRESS:
            controller.onProgressUpdate(controller.getDuration(), controller.getCurrentPosition());
            break;
        }
    }

}
