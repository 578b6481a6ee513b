// Stand-in for the WeChat SDK: plays WeChat's part. sendReq answers at once the way WeChat does,
// by starting the app's <package>.wxapi.WXEntryActivity with the response in the intent; the
// answer is ERR_OK (and, for a sign-in, a code: the registered account's token) when a WeChat
// account is registered on standin.Accounts, ERR_USER_CANCEL otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import standin.Accounts;

/**
 * sendReq writes the response into intent extras under these keys, and handleIntent reads those
 * same keys back into a response object when the entry activity passes its intent in.
 */
class StandInWXAPI implements IWXAPI {

    static final String EXTRA_TYPE = "standin.wx.type";
    static final String EXTRA_TRANSACTION = "standin.wx.transaction";
    static final String EXTRA_ERR_CODE = "standin.wx.errcode";
    static final String EXTRA_CODE = "standin.wx.code";
    static final String EXTRA_STATE = "standin.wx.state";
    static final int TYPE_AUTH = 1;
    static final int TYPE_SEND_MESSAGE = 2;

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return appId != null;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        BaseResp resp;
        if (intent.getIntExtra(EXTRA_TYPE, 0) == TYPE_AUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.token = intent.getStringExtra(EXTRA_CODE);
            auth.state = intent.getStringExtra(EXTRA_STATE);
            resp = auth;
        } else {
            resp = new BaseResp();
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        // Every intent handled here becomes onResp, and onReq is never called, unlike WeChat,
        // which also delivers requests it starts itself through onReq.
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (appId == null || req == null) {
            return false;
        }
        Accounts.Account account = Accounts.get(Accounts.WECHAT);
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        intent.putExtra(EXTRA_ERR_CODE,
                account == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
        if (req instanceof SendAuth.Req) {
            intent.putExtra(EXTRA_TYPE, TYPE_AUTH);
            intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            if (account != null) {
                intent.putExtra(EXTRA_CODE, account.token);
            }
        } else {
            intent.putExtra(EXTRA_TYPE, TYPE_SEND_MESSAGE);
        }
        context.startActivity(intent);
        return true;
    }
}
