/*
 * Idle handler that shows the feedback popup centered over the anchor's window once the queue goes
 * idle; returning false removes the handler, so it runs once.
 */
package com.letv.jrspphoneclient.view;

import android.os.MessageQueue;
import android.view.Gravity;

class ShowPopupIdleHandler implements MessageQueue.IdleHandler {
    final FeedbackPopup owner;

    ShowPopupIdleHandler(FeedbackPopup owner) {
        this.owner = owner;
    }

    @Override
    public boolean queueIdle() {
        try {
            owner.popupWindow.showAtLocation(owner.anchorView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
