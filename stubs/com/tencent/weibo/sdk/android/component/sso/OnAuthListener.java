// Stand-in for the Tencent Weibo SDK: the outcome of a sign-in through the Tencent Weibo app.
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener {

    void onAuthPassed(String name, WeiboToken token);

    void onAuthFail(int result, String error);

    /** No Tencent Weibo app: the caller falls back to web sign-in. */
    void onWeiBoNotInstalled();

    void onWeiboVersionMisMatch();
}
