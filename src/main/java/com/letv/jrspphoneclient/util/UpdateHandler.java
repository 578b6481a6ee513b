/*
 * Turns update-check messages into UI on the thread whose looper it was created on. Code 1 shows
 * the owner's retry error dialog. Code 2 calls the owner's callback or, when there is none, shows
 * an up-to-date toast; other codes are ignored.
 */
package com.letv.jrspphoneclient.util;

import android.os.Handler;
import android.os.Message;

import com.letv.jrspphoneclient.R;

class UpdateHandler extends Handler {

    final UpdateManager owner;
    UpdateHandler(UpdateManager updateManager) {
        owner = updateManager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            owner.showErrorDialog("失败", "升级出错，请稍后重试！");
            break;
        case 2:
            if (owner.listener != null)
                owner.listener.onCheckUpdate();
            else
                UiUtil.showToastRes(R.string.is_newest_version_title);
            break;
        default:
            break;
        }
    }
}
