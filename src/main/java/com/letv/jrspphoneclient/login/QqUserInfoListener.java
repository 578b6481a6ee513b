/*
 * Handles the QQ profile response. If a callback is still registered, it fills the owner's
 * LoginInfo from the returned JSON, publishes it to LoginManager, reports success and then records
 * login statistics. Cancel and error are only forwarded to the callback.
 */
package com.letv.jrspphoneclient.login;

import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.DataCache;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {
	final QqLogin owner;

	QqUserInfoListener(QqLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		if (owner.callback != null) {
			owner.callback.onCancel();
		}
	}

	@Override
	public void onComplete(Object obj) {
		// Once release has cleared the callback, the whole update is skipped, including the
		// changes to LoginManager.
		if (owner.callback != null) {
			// Removing the cached profile first lets saveLoginInfo store this new one instead of
			// keeping an earlier entry.
			DataCache.getDefault(owner.activity).remove("login_user_info2");
			JSONObject json = (JSONObject) obj;
			// optString gives an empty string for a missing key instead of throwing.
			owner.loginInfo.setAvatarUrl(json.optString("figureurl_qq_2"));
			owner.loginInfo.setNickname(json.optString("nickname"));
			owner.loginInfo.setSource("qq");

			// The flag and token are set and the info saved before onSuccess, so the callback
			// already sees the new login state.
			LoginManager.getInstance().setLoggedIn(true);
			LoginManager.getInstance().setAccessToken(owner.loginInfo.getAccessToken());
			LoginManager.getInstance().saveLoginInfo(owner.loginInfo);
			owner.callback.onSuccess(owner.loginInfo);
			LoginStats.trackLogin("qq");
			//统计字段
			StatsDispatcher.reportFive(LoginManager.getInstance().getLoginInfo().getOpenId(),
					LoginManager.getInstance().getAccessToken(), owner.loginInfo.getSource(),
					owner.loginInfo.getNickname(), owner.loginInfo.getAvatarUrl());
		}
	}

	@Override
	public void onError(UiError e) {
		if (owner.callback != null) {
			owner.callback.onError();
		}
	}
}
