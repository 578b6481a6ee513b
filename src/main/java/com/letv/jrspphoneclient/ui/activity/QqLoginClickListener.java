/*
 * On a click, fetches the "qq" provider from LoginFactory and starts its login, passing the
 * activity. Keeping it in loginProvider lets WBLoginActivity route activity results to it.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

import com.letv.jrspphoneclient.login.LoginFactory;

class QqLoginClickListener implements View.OnClickListener {
        final WBLoginActivity activity;

        QqLoginClickListener(WBLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loginProvider = LoginFactory.getInstance(activity).getProvider("qq");
            activity.loginProvider.login(activity);
        }
    }
