/*
 * Passes every non-null broadcast intent it receives to the BaseActivity it was built with,
 * through handleBroadcast; a null intent is simply dropped.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityReceiver extends BroadcastReceiver {
        final BaseActivity activity;

        ActivityReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                activity.handleBroadcast(intent);
            }
        }
    }
