/*
 * QQ login provider built on the Tencent SDK. login creates the Tencent instance and starts
 * authorization with QqLoginListener. On completion, fetchUserInfo copies the token and openId
 * into a new LoginInfo and requests the profile through QqUserInfoListener, which fills in the
 * rest and reports success. Both listeners read the package-private callback and loginInfo fields,
 * and release clears callback so later SDK results stop reaching it. Timeline loading always
 * answers with an empty list.
 */
package com.letv.jrspphoneclient.login;

import android.app.Activity;
import android.content.Intent;

import com.letv.jrspphoneclient.data.Link;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QqLogin implements LoginProvider {
	private Tencent tencent;

	Activity activity;

	private UserInfo userInfo;

	LoginCallback callback;

	LoginInfo loginInfo;

	public QqLogin(Activity activity) {
		this.activity = activity;
	}

	public void fetchUserInfo() {
		// The tencent field is created only in login, so this must run after a login call.
		loginInfo = new LoginInfo();
		loginInfo.setAccessToken(tencent.getAccessToken());
		loginInfo.setOpenId(tencent.getQQToken().getOpenId());

		userInfo = new UserInfo(activity, tencent.getQQToken());
		userInfo.getUserInfo(new QqUserInfoListener(this));
		tencent.logout(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive before login has created the Tencent instance are dropped.
		if (tencent != null) {
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void login(LoginCallback callback) {
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
		this.callback = callback;
		QqLoginListener listener = new QqLoginListener(this);
		tencent.login(activity, "get_user_info", listener);
		tencent.releaseResource();
	}

	@Override
	public void loadTimeLine(TimeLineListener callback, int load_code, int lastTimeStamp) {
		callback.onLoaded(new ArrayList<Link>());
	}

	@Override
	public void onResume() {

	}

	@Override
	public void release() {
		this.callback = null;
	}
}
