// Stand-in for the Sina Weibo SDK: the app's sign-in settings (app key, redirect URL, scope),
// kept as given; the stand-in sign-in needs none of them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
