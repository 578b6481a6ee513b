// Stand-in for the Sina Weibo SDK: the app's handle on the Weibo app for sharing.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    boolean registerApp();

    /** Whether a Weibo app that takes share requests is installed. */
    boolean isWeiboAppSupportAPI();

    /** The share API level of the installed Weibo app. */
    int getWeiboAppSupportAPI();

    /** Sends to the Weibo app, which answers by starting the sending activity again. */
    boolean sendRequest(BaseRequest request);

    /** Turns the Weibo app's answer intent into onResponse. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
