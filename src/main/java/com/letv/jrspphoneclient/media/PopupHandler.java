/*
 * Dismisses the popup when a CLOSE_DELAY_MESSAGE arrives from PlayerPopupWindow.scheduleDismiss;
 * every message is then passed on to Handler's default handling.
 */
package com.letv.jrspphoneclient.media;

import android.os.Handler;
import android.os.Message;

class PopupHandler extends Handler {

    final PlayerPopupWindow popup;

    PopupHandler(PlayerPopupWindow popup) {

        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
        case PlayerPopupWindow.CLOSE_DELAY_MESSAGE:
            popup.dismiss();
            break;
        }
        
        super.handleMessage(msg);
    }

}
