/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent pass the incoming intent to the
 * application's shared WeChat API, which calls back onReq or onResp here. A request just opens
 * SplashActivity; a response is routed by its error code to the static listener, which callers set
 * beforehand via setListener. Either path finishes the activity.
 */
package com.letv.jrspphoneclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.ui.activity.SplashActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Shared by all instances and kept until replaced; when null, responses are dropped silently.
	 */
	private static WXRespListener listener;
	
	
	public static WXRespListener getListener() {
		return listener;
	}

	public static void setListener(WXRespListener listener) {
		WXEntryActivity.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this); 

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MyApplication.getInstance().getWxApi().handleIntent(intent, this);  
	}
	
	
	@Override
	public void onReq(BaseReq req) {		
		Intent intent = new Intent();
		intent.setClass(WXEntryActivity.this, SplashActivity.class);
		startActivity(intent); 
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Auth denial and unrecognised codes both go to onFail.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
            if(listener != null){
                listener.onFail(resp);
            }
            break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:   
	          
			if(listener != null){
			listener.onCancel(resp);
			} 
			break;
		case BaseResp.ErrCode.ERR_OK:
			if(listener!=null){
			listener.onSuccess(resp);
			}
			break;		
		default:
			if(listener!=null){
			 listener.onFail(resp);
			}
			break;
		}	
		finish();	
	}
	
}
