package com.letv.jrspphoneclient.ui.activity;

import android.os.Handler;
import android.os.Message;

class CommentLoginHandler extends Handler {
        final CommentLoginActivity activity;

        CommentLoginHandler(CommentLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Message 0 clears the loginInProgress flag; other messages change nothing.
                case 0:
            activity.loginInProgress = false;
                    break;

            }
            super.handleMessage(msg);

        }
    }
