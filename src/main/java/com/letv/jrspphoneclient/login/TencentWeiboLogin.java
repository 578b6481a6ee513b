/*
 * Drives a Tencent Weibo login. login registers this object with AuthHelper and starts SSO, and
 * the SDK answers through the OnAuthListener methods, each of which unregisters again. A passed
 * auth saves the token in the SDK's persistent store and starts a profile request, whose callback
 * finishes the login through the callback field. After a web sign-in, onResume rebuilds the token
 * from that store and passes it to onAuthPassed. loadTimeLine pages the home timeline from the
 * timestamp field, which TencentWeiboTimeLineCallback advances.
 */
package com.letv.jrspphoneclient.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.weibo.sdk.android.api.TimeLineAPI;
import com.tencent.weibo.sdk.android.api.UserAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;

/**
 * Tencent Weibo login through AuthHelper SSO. Falls back to the Authorize activity when the Weibo
 * app is missing or its version does not match. Also loads the home timeline.
 */
public class TencentWeiboLogin implements LoginProvider, OnAuthListener {
	/**
	 * Package-private, because TencentWeiboUserInfoCallback reads it for the data cache.
	 */
	Activity activity;

	/**
	 * Read by TencentWeiboUserInfoCallback; after release it is null, and a late profile answer
	 * then does nothing.
	 */
	LoginCallback callback;

	public TencentWeiboLogin(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void login(LoginCallback callback) {
		this.callback = callback;
		// Registration must come before auth so the SDK can deliver the outcome to this listener.
		AuthHelper.register(activity, 801537850L, "YOUR_WEIBO_APP_SECRET", this);
		// The result arrives in onAuthPassed or onAuthFail.
		AuthHelper.auth(activity, "");
	}

	/** A web sign-in (Authorize) is under way: its token is read back when the screen resumes. */
	boolean webSignIn;

	@Override
	public void onResume() {
		// Only the web sign-in's token is read back: the SSO answer has already reached
		// onAuthPassed.
		if (webSignIn) {
			// 通过shareUtil类读取微博授权信息
			String token = Util.getSharePersistent(activity, "ACCESS_TOKEN");
			// 如果token为空就不处理了
			if (!TextUtils.isEmpty(token)) {
				// A missing expiry becomes 0; parseLong throws on a value that is not numeric.
				String expiresIn = Util.getSharePersistent(activity, "EXPIRES_IN");
				String openId = Util.getSharePersistent(activity, "OPEN_ID");
				String refreshToken = Util.getSharePersistent(activity, "REFRESH_TOKEN");
				WeiboToken weiboToken = new WeiboToken();
				weiboToken.accessToken = token;
				weiboToken.expiresIn = TextUtils.isEmpty(expiresIn) ? 0 : Long.parseLong(expiresIn);
				weiboToken.openID = openId;
				weiboToken.refreshToken = refreshToken;
				// Reuses the SSO path, which clears webSignIn and saves the same values again
				// before fetching the profile.
				onAuthPassed("", weiboToken);
			}
		}
		// Clears the SDK's persisted token on every resume.
		Util.clearSharePersistent(activity);
	}

	@Override
	public void release() {
		this.callback = null;
	}

	@Override
	public void onAuthFail(int result, String err) {
		// The failure code and message stay here: the caller only gets onError with no arguments.
		AuthHelper.unregister(activity);
		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	public void onAuthPassed(String name, WeiboToken token) {
		webSignIn = false;
		// Stores the token in the SDK's persistent store. AUTHORIZETIME is in seconds, not
		// milliseconds.
		Util.saveSharePersistent(activity, "ACCESS_TOKEN", token.accessToken);
		Util.saveSharePersistent(activity, "EXPIRES_IN", String.valueOf(token.expiresIn));
		Util.saveSharePersistent(activity, "OPEN_ID", token.openID);
		Util.saveSharePersistent(activity, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(activity, "CLIENT_ID", Util.getConfig().getProperty("APP_KEY"));
		Util.saveSharePersistent(activity, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		fetchUserInfo(token.accessToken);
		// Unregisters once the profile request is started. The profile arrives in
		// TencentWeiboUserInfoCallback.
		AuthHelper.unregister(activity);
	}

	@Override
	public void onWeiBoNotInstalled() {
		// Set before the Authorize screen opens, so the next onResume reads its result.
		webSignIn = true;
		AuthHelper.unregister(activity);
		// Web authorization fallback when the Weibo app is not installed.
		Intent intent = new Intent(activity, Authorize.class);
		activity.startActivity(intent);
	}

	/**
	 * Timestamp in seconds of the last loaded item. TencentWeiboTimeLineCallback updates it, and it is
	 * sent as the paging anchor on later loads, including refreshes.
	 */
	int timestamp = 0;

	@Override
	public void loadTimeLine(TimeLineListener callback, int load_code, int lastTimeStamp) {
		// Uses the token LoginManager holds, which TencentWeiboUserInfoCallback sets at login,
		// rather than the SDK store that onResume clears.
		TimeLineAPI api = new TimeLineAPI(new AccountModel(LoginManager.getInstance().getAccessToken()));
		// Page flag is 0 for a refresh and 1 for any other load_code. Asks for 8 items.
		api.getHomeTimeLine(activity, load_code == TimeLineListener.CODE_REFRESH ? 0 : 1, timestamp, lastTimeStamp, 1, 8, "json",
				new TencentWeiboTimeLineCallback(this, callback), null, 4);
	}

	/**
	 * Shared by both login paths; the caller hears nothing until this request returns.
	 */
	public void fetchUserInfo(String accessToken) {
		UserAPI api = new UserAPI(new AccountModel(accessToken));
		api.getUserInfo(activity, "json", new TencentWeiboUserInfoCallback(this, accessToken), null, 4);
	}

	/**
	 * Logs in with an already-known token, skipping authorization.
	 */
	public void login(String accessToken, LoginCallback callback) {
		// No AuthHelper registration: the known token goes straight to the profile request,
		// leaving webSignIn and the SDK store untouched.
		this.callback = callback;
		fetchUserInfo(accessToken);
	}

	@Override
	public void onWeiboVersionMisMatch() {
		// Same fallback as onWeiBoNotInstalled.
		webSignIn = true;
		AuthHelper.unregister(activity);
		Intent intent = new Intent(activity, Authorize.class);
		activity.startActivity(intent);
	}

}
