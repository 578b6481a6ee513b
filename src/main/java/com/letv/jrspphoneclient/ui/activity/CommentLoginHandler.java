/*
 * Runs on the looper of the thread that created it and lets CommentLoginActivity end its
 * login-in-progress state by message. Every message, handled or not, is then passed on to the base
 * Handler.
 */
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

                // MSG_RELEASE clears the loginInProgress flag; other messages change nothing.
                case CommentLoginActivity.MSG_RELEASE:
            activity.loginInProgress = false;
                    break;

            }
            super.handleMessage(msg);

        }
    }
