/*
 * Lets a Timer fire a Handler message: run() sends an empty message with the stored code, so the
 * handler's thread does the work.
 */
package com.letv.jrspphoneclient.media;

import android.os.Handler;

import java.util.TimerTask;

public class DelayedMessageTask extends TimerTask {
    int messageWhat = 0;
    Handler targetHandler = null;

    public DelayedMessageTask(final Handler targetHandler, final int messageWhat) {
        this.messageWhat = messageWhat;
        this.targetHandler = targetHandler;
    }

    @Override
    public void run() {
        this.targetHandler.sendEmptyMessage(this.messageWhat);
    }

}
