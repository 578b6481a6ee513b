/*
 * On a click, fetches the "tencentweibo" provider from LoginFactory, keeps it in
 * WBLoginActivity.loginProvider so onResume reaches it, and starts its login with the activity.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

import com.letv.jrspphoneclient.login.LoginFactory;

class TencentLoginClickListener implements View.OnClickListener {
        final WBLoginActivity activity;

        TencentLoginClickListener(WBLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loginProvider = LoginFactory.getInstance(activity).getProvider("tencentweibo");
            activity.loginProvider.login(activity);
        }
    }
