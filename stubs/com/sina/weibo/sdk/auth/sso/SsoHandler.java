// Stand-in for the Sina Weibo SDK: sign-in through the Weibo app. With a Sina Weibo account
// registered on standin.Accounts, authorize grants its token (onComplete, later on the main
// thread); with none it answers onCancel, as when the user backs out.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import standin.Accounts;

public class SsoHandler {

    private WeiboAuthListener listener;

    /**
     * Keeps neither the activity nor the sign-in settings, unlike the Weibo SDK, whose SsoHandler
     * starts the Weibo app from that activity with those settings.
     */
    public SsoHandler(Activity activity, WeiboAuth auth) {
    }

    public void authorize(final WeiboAuthListener listener) {
        this.listener = listener;
        final Accounts.Account account = Accounts.get(Accounts.SINA_WEIBO);
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onCancel();
                    return;
                }
                Bundle values = new Bundle();
                values.putString("access_token", account.token);
                values.putString("expires_in", String.valueOf(Accounts.EXPIRES_IN));
                values.putString("uid", account.id);
                listener.onComplete(values);
            }
        });
    }

    /** Reads a sign-in result handed back as an activity result. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra("access_token") != null) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
    }
}
