/*
 * Receives WeChat callbacks by handing each incoming intent to the application's WeChat API, which
 * then calls onReq or onResp. A request from WeChat opens the splash screen, and a response shows
 * a long toast naming the share result before closing this activity.
 */
package com.letv.jrspphoneclient.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.ui.activity.SplashActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the onCreate handling for intents delivered to an instance that already exists.
        MyApplication.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Intent intent = new Intent();
        // The splash screen is started before finish(), so a request from WeChat leaves the user
        // in the app rather than on an empty activity.
        intent.setClass(this, SplashActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // Any code other than OK, user cancel or auth denied falls through to a generic message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享被拒绝";
                break;
            default:
                result = "分享返回";
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        this.finish();
    }
}
