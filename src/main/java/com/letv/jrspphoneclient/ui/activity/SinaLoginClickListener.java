/*
 * On a click, fetches the "weibo" provider from LoginFactory, keeps it in
 * WBLoginActivity.loginProvider so activity results reach it, and starts its login with the
 * activity.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

import com.letv.jrspphoneclient.login.LoginFactory;

class SinaLoginClickListener implements View.OnClickListener {
        final WBLoginActivity activity;

        SinaLoginClickListener(WBLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loginProvider = LoginFactory.getInstance(activity).getProvider("weibo");
            activity.loginProvider.login(activity);
        }
    }
