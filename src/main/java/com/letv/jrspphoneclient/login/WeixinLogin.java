/*
 * Weixin login in two steps. login registers this object with WXEntryActivity and sends an auth
 * request. onSuccess(BaseResp) receives the auth response and starts a StringKeyTask with its
 * token; the task's result comes back through onSuccess(int, ResponseBean) into
 * handleLoginSuccess. handleLoginSuccess publishes the LoginInfo to LoginManager, reports success
 * and records statistics. Cancel and failure from either step reach the callback as onCancel or
 * onError, and release clears the callback so later results are ignored.
 */
package com.letv.jrspphoneclient.login;

import android.app.Activity;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.data.Link;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.model.StringKeyTask;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.wxapi.WXEntryActivity;
import com.letv.jrspphoneclient.wxapi.WXRespListener;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendAuth;

import java.util.ArrayList;

public class WeixinLogin implements ResultListener, LoginProvider, WXRespListener {

	private LoginCallback callback;

	private Activity activity;

	public WeixinLogin(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestReady(PlayEvent event) {
	}

	public void handleLoginSuccess(int actionCode, LoginInfo info) {
		if (callback != null) {
			// Clearing the cached entry first is what lets saveLoginInfo store this profile
			// instead of keeping an older one.
			DataCache.getDefault(activity).remove("login_user_info2");
			LoginManager.getInstance().setLoggedIn(true);
			LoginManager.getInstance().setAccessToken(info.getAccessToken());
			LoginManager.getInstance().saveLoginInfo(info);
			callback.onSuccess(info);
			LoginStats.trackLogin("weixin");
			//统计字段
			StatsDispatcher.reportFive(LoginManager.getInstance().getLoginInfo().getOpenId(),
					LoginManager.getInstance().getAccessToken(), info.getSource(),
					info.getNickname(), info.getAvatarUrl());
		}
	}

	@Override
	public void login(LoginCallback callback) {
		this.callback = callback;

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "jsrp_login";
		// Must be registered before the request goes out, since the auth response is delivered
		// through WXEntryActivity's listener.
		WXEntryActivity.setListener(this);
		MyApplication.getInstance().getWxApi().sendReq(req);
	}

	@Override
	public void loadTimeLine(TimeLineListener callback, int load_code, int lastTimeStamp) {
		callback.onLoaded(new ArrayList<Link>());
	}

	@Override
	public void onCancel(BaseResp resp) {
		if (callback != null) {
			callback.onCancel();
		}
	}

	@Override
	public void onSuccess(int actionCode, ResponseBean response) {
		// Casts the task's response to LoginInfo, so any other bean type would throw
		// ClassCastException.
		handleLoginSuccess(actionCode, (LoginInfo) response);
	}

	@Override
	public void onSuccess(BaseResp result) {
		// Only auth responses start the task; other response types are ignored.
		if (result instanceof SendAuth.Resp) {
			SendAuth.Resp resp = (SendAuth.Resp) result;
			StringKeyTask task = new StringKeyTask(activity, resp.token);
			task.setListener(this);
			task.start();
		}
	}

	@Override
	public boolean onFailure() {
		if (callback != null) {
			callback.onError();
		}
		return false;
	}

	@Override
	public void onResume() {
		// Forwards the resume event to login statistics; the QQ provider does nothing at this
		// point.
		LoginStats.onResume(activity);
	}

	@Override
	public void onFail(BaseResp resp) {
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void release() {
		this.callback = null;
	}

}
