// Stand-in for the Tencent Weibo SDK: sign-in through the Tencent Weibo app. The app counts as
// installed only while a Tencent Weibo account is registered on standin.Accounts: then auth
// grants that account (onAuthPassed), else it reports onWeiBoNotInstalled, which sends the caller
// to web sign-in (Authorize). Answers arrive later on the main thread.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

import com.tencent.weibo.sdk.android.api.util.Util;

import standin.Accounts;

public class AuthHelper {

    private static OnAuthListener listener;

    private AuthHelper() {
    }

    public static void register(Context context, long appId, String appSecret,
            OnAuthListener authListener) {
        listener = authListener;
        Util.getConfig().setProperty("APP_KEY", String.valueOf(appId));
    }

    public static void unregister(Context context) {
        listener = null;
    }

    public static void auth(Context context, String extra) {
        final OnAuthListener target = listener;
        if (target == null) {
            return;
        }
        final Accounts.Account account = Accounts.get(Accounts.TENCENT_WEIBO);
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                // Only two outcomes happen here: onAuthFail and onWeiboVersionMisMatch, which the
                // SDK can report, are never called.
                if (account == null) {
                    target.onWeiBoNotInstalled();
                    return;
                }
                WeiboToken token = new WeiboToken();
                token.accessToken = account.token;
                token.expiresIn = Accounts.EXPIRES_IN;
                token.openID = account.id;
                token.refreshToken = "";
                target.onAuthPassed(account.name, token);
            }
        });
    }
}
