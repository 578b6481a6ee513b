// Stand-in for the Sina Weibo SDK: plays the Weibo app's part in sharing. The app counts as
// installed (share API level 10351, text and image together) only while a Sina Weibo account is
// registered on standin.Accounts. sendRequest answers at once the way the Weibo app does, by
// starting the sending activity again (single top) with the response in the intent: errCode 0
// with an account registered, 1 (cancelled) without one.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import standin.Accounts;

class StandInWeiboShareAPI implements IWeiboShareAPI {

    static final String EXTRA_ERR_CODE = "standin.weibo.errcode";
    static final String EXTRA_TRANSACTION = "standin.weibo.transaction";
    static final int SUPPORT_API = 10351;

    private final Context context;
    private final String appKey;
    private boolean registered;

    StandInWeiboShareAPI(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public boolean registerApp() {
        registered = appKey != null && isWeiboAppSupportAPI();
        return registered;
    }

    @Override
    public boolean isWeiboAppSupportAPI() {
        return Accounts.get(Accounts.SINA_WEIBO) != null;
    }

    @Override
    public int getWeiboAppSupportAPI() {
        return isWeiboAppSupportAPI() ? SUPPORT_API : -1;
    }

    @Override
    public boolean sendRequest(BaseRequest request) {
        if (!registered || request == null) {
            return false;
        }
        Intent intent = new Intent(context, context.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_ERR_CODE, isWeiboAppSupportAPI() ? 0 : 1);
        intent.putExtra(EXTRA_TRANSACTION, request.transaction);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
        response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResponse(response);
        return true;
    }
}
