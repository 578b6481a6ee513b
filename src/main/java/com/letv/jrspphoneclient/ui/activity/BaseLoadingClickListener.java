/*
 * On a click, asks the BaseLoadingActivity to prepare for a reload and then to load its data
 * again, in that order.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class BaseLoadingClickListener implements View.OnClickListener {
        final BaseLoadingActivity activity;

        BaseLoadingClickListener(BaseLoadingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.prepareReload();
            activity.loadData();
        }
    }
