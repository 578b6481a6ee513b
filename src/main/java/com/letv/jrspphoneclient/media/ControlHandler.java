/*
 * Turns queued messages into player controller actions (hiding controls, counting taps, reporting
 * load timeouts, showing a loading indicator) and reads and writes the controller's click counter
 * and views directly.
 */
package com.letv.jrspphoneclient.media;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.UiUtil;

class ControlHandler extends Handler
{
    final FullScreenPlayerController owner;

    ControlHandler(FullScreenPlayerController controller)
    {
        // Binds to the constructing thread's looper, where all messages then run.
        super();
        owner = controller;
    }

    @Override
    public void handleMessage(Message msg)
    {

        switch (msg.what)
        {
        case FullScreenPlayerController.MSG_HIDE_CONTROLS:
            // Controls stay visible while paused or not yet prepared.
            if (!owner.isPaused() && owner.isPrepared())
            {
                owner.hideControls();
            }
            break;
        case FullScreenPlayerController.MSG_TAP:
            // a second tap before the reset arrives leaves the player
            owner.clickCount += 1;
            if (owner.clickCount > 1)
            {
                removeMessages(FullScreenPlayerController.MSG_TAP);
                owner.notifyPlayCallback(owner.isPlaying(), owner.getCurrentPosition());
            }
            // Each tap queues a reset 300 ms later without cancelling earlier ones: taps at 0 and
            // 200 ms reach count 2, while a tap at 400 ms follows the first reset and counts 1.
            sendEmptyMessageDelayed(FullScreenPlayerController.MSG_TAP_RESET, 300);
            break;
        case FullScreenPlayerController.MSG_TAP_RESET:
            owner.clickCount = 0;
            break;
        case FullScreenPlayerController.MSG_LOAD_TIMEOUT:
            UiUtil.showToastRes(R.string.video_load_timeout);
            owner.notifyPlayCallback(false, 0);
            break;
        case FullScreenPlayerController.MSG_SHOW_LOADING:
            owner.loadingBar.setVisibility(View.VISIBLE);
            owner.playPauseButton.setVisibility(View.GONE);
            break;
        }

        super.handleMessage(msg);
    }

}
