package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
        final WBLoginActivity activity;

        SkipClickListener(WBLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Skipping takes the same route as a successful login.
            activity.handler.sendEmptyMessage(WBLoginActivity.MSG_NEXT);
        }
    }
