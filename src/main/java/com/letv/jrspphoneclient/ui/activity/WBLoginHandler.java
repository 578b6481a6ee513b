package com.letv.jrspphoneclient.ui.activity;

import android.os.Handler;
import android.os.Message;

class WBLoginHandler extends Handler {
        final WBLoginActivity activity;

        WBLoginHandler(WBLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Clearing pending MSG_NEXT messages keeps a second skip tap or a login success
                // from opening the next screen twice.
                case WBLoginActivity.MSG_NEXT:
                    removeMessages(WBLoginActivity.MSG_NEXT);
                    activity.openNextScreen();
                    activity.finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);

        }
    }
