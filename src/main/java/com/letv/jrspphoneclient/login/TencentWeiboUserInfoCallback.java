/*
 * Runs when the Tencent Weibo profile request answers. It parses the profile, attaches the token
 * from the auth step, marks LoginManager logged in and saves the info. It then tells the caller,
 * records the login type and sends the profile fields to StatsDispatcher. If release has cleared
 * the owner's callback, the response is dropped and no login state changes.
 */
package com.letv.jrspphoneclient.login;

import com.letv.jrspphoneclient.parser.TencentUserParser;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.DataCache;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONObject;

/**
 * Finishes a Weibo login once profile data arrives. Cast or parse failures become onError.
 */
class TencentWeiboUserInfoCallback implements HttpCallback {
	final TencentWeiboLogin owner;
	final String accessToken;

	TencentWeiboUserInfoCallback(TencentWeiboLogin owner, String accessToken) {
		this.owner = owner;
		this.accessToken = accessToken;
	}

	@Override
	public void onResult(Object obj) {
		try {
			ModelResult result = (ModelResult) obj;
			if (owner.callback != null) {
				// Removed first so saveLoginInfo stores this login instead of keeping the old
				// cached entry.
				DataCache.getDefault(owner.activity).remove("login_user_info2");
				LoginInfo loginInfo = TencentUserParser.parse((JSONObject) result.getObj());
				// The token comes from the auth step, not from the parsed profile.
				loginInfo.setAccessToken(accessToken);

				LoginManager.getInstance().setLoggedIn(true);
				LoginManager.getInstance().setAccessToken(accessToken);
				LoginManager.getInstance().saveLoginInfo(loginInfo);
				// Login state is saved before onSuccess, so the caller can already read it from
				// LoginManager.
				owner.callback.onSuccess(loginInfo);
				LoginStats.trackLogin("tencentweibo");
				//统计字段
				StatsDispatcher.reportFive(LoginManager.getInstance().getLoginInfo().getOpenId(),
						LoginManager.getInstance().getAccessToken(), loginInfo.getSource(),
						loginInfo.getNickname(), loginInfo.getAvatarUrl());
			}
		} catch (Exception e) {
			// Reported only while the callback is still set.
			if (owner.callback != null) {
				owner.callback.onError();
			}
			e.printStackTrace();
		}
	}
}
