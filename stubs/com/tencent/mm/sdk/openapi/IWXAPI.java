// Stand-in for the WeChat SDK: the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Turns an intent WeChat started the app's entry activity with into onReq/onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends a request to WeChat; the answer comes back to the app's .wxapi.WXEntryActivity. */
    boolean sendReq(BaseReq req);
}
