/*
 * Turns SplashActivity's delayed messages into actions on the handler's thread. MSG_FINISH closes
 * the splash, MSG_MAIN opens the main screen and MSG_LOGIN opens the login screen; other codes are
 * ignored.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
        final SplashActivity activity;

        SplashHandler(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SplashActivity.MSG_FINISH:
                    activity.finish();
                    break;

                // Removing pending MSG_MAIN messages keeps the main screen from opening twice.
                case SplashActivity.MSG_MAIN:
                    removeMessages(SplashActivity.MSG_MAIN);
                    activity.openMain();
                    break;
                // Unlike MSG_MAIN, this case does not remove pending messages.
                case SplashActivity.MSG_LOGIN:
                    activity.openLogin();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
