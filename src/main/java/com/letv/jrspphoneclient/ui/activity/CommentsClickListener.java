/*
 * On a click, passes CommentsActivity's commentList to its loginHelper's checkLogin; nothing else
 * happens here.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {
        final CommentsActivity activity;

        CommentsClickListener(CommentsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loginHelper.checkLogin(activity.commentList);
        }
    }
