/*
 * Process-wide login state: a logged-in flag, an access token and the current LoginInfo, shared by
 * the login providers and by DeviceUtils.getLoginFlag. After a successful login, providers call
 * setLoggedIn, setAccessToken and saveLoginInfo. Before that, they remove the cached
 * "login_user_info2" entry so saveLoginInfo writes the new profile. State starts logged out, with
 * an empty token and an empty LoginInfo, and nothing here reads the cache back.
 */
package com.letv.jrspphoneclient.login;

import android.text.TextUtils;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.util.DataCache;

public class LoginManager {
	private static LoginManager instance;
	private boolean loggedIn = false;
	private String accessToken = "";
	private LoginInfo loginInfo = new LoginInfo();

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void saveLoginInfo(LoginInfo info) {
		DataCache cache = DataCache.getDefault(MyApplication.getInstance());
		// The cache is written only when it holds no entry, so an existing profile stays until its
		// time to live ends or a caller removes it. The in-memory info is replaced either way.
		if (cache.getSerializable("login_user_info2") == null) {
			// 29 days
			int ttl = 29 * 24 * 60 * 60;
			cache.putSerializableWithTtl("login_user_info2", info, ttl);
		}
		this.loginInfo = info;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getUserTag() {
		// For example, source "qq" and openId "abc" give "qq_abc". When logged out or without an
		// openId, the tag is an empty string.
		if (loggedIn && loginInfo != null && !TextUtils.isEmpty(loginInfo.getOpenId())) {
			return new StringBuilder(loginInfo.getSource()).append("_").append(loginInfo.getOpenId()).toString();
		} else {
			return "";
		}
	}

	public LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

}
