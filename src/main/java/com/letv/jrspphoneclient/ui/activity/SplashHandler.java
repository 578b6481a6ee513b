package com.letv.jrspphoneclient.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Carries out SplashActivity's delayed routing and finish messages.
 */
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

                // 0 is SplashActivity's private MSG_MAIN. Removing other pending 0 messages keeps
                // the main screen from opening twice.
                case 0:
                    removeMessages(0);
                    activity.openMain();
                    break;
                case SplashActivity.MSG_LOGIN:
                    activity.openLogin();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
