/*
 * Drives Weibo sign-in and feeds the app's LoginManager. login stores the callback and starts SSO
 * authorization, and the host Activity must pass its onActivityResult here so the SDK can finish
 * and call onComplete, onCancel or onWeiboException. A valid token is saved through TokenStore and
 * passed to requestUserInfo, whose reply UserInfoRequestListener turns into the logged-in state.
 * The callback, activity and token fields are package-visible because those listeners read them.
 * loadTimeLine sends a home timeline request that TimelineRequestListener answers.
 */
package com.letv.jrspphoneclient.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.letv.jrspphoneclient.util.TokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.openapi.UsersAPI;

public class WeiboLoginManager implements LoginProvider, WeiboAuthListener {
    /** 用于浏览器登陆的接口类对象 */
    private WeiboAuth weiboAuth;
    /** 用于SSO（客户端方式）登陆的接口类对象 */
    private SsoHandler ssoHandler;
    /** Api接口类对象 */
    private UsersAPI usersApi;
    /**
     * One listener reused for every user-info request made from this manager.
     */
    private UserInfoRequestListener userInfoListener = new UserInfoRequestListener(this);
    LoginCallback callback;
    Activity activity;
    /**
     * Token of the latest user-info request; UserInfoRequestListener copies it into the saved
     * login.
     */
    Oauth2AccessToken token;

    public WeiboLoginManager(Activity activity) {
        this.activity = activity;
        // 创建授权认证信息
        weiboAuth = new WeiboAuth(this.activity, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler(this.activity, weiboAuth);

    }

    /**
     * 当 SSO 授权 Activity 退出时，该函数被调用。
     *
     * @see {@link Activity#onActivityResult}
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        if (data == null) {
            // With no result Intent the user backed out of the SSO activity: a cancel.
            onCancel();
            return;
        }

        // Hands the result to the SDK, which then calls back into this object's WeiboAuthListener
        // methods.
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void login(LoginCallback callback) {
        this.callback = callback;
        // The callback must be set first, because the auth methods below report through it.
        ssoHandler.authorize(this);
    }

    @Override
    public void loadTimeLine(final TimeLineListener listener, int page, int count) {
        // 获取当前已保存过的Token
        WeiboParameters params = new WeiboParameters();
        // Uses the token kept by LoginManager, not the token field, so the request carries
        // whatever token the last successful login stored there.
        params.put("access_token", LoginManager.getInstance().getAccessToken());
        params.put("count", count);
        params.put("page", page);
        params.put("feature", 3);
        AsyncWeiboRunner.requestAsync("https://api.weibo.com/2/statuses/home_timeline.json", params, "GET", new TimelineRequestListener(WeiboLoginManager.this, listener));
    }

    /**
     * 使用已有的Token请求用户信息
     */
    public void loginWithToken(Oauth2AccessToken token, LoginCallback callback) {

        // Unlike onComplete, this path does not save the token through TokenStore; it only asks
        // for the user's profile.
        this.callback = callback;
        requestUserInfo(token, userInfoListener);
    }

    public void requestUserInfo(Oauth2AccessToken accessToken,
                                RequestListener requestListener) {
        token = accessToken;
        // 对UsersAPI实例化
        usersApi = new UsersAPI(accessToken);
        // The token's uid must be a decimal number; a null or non-numeric uid makes parseLong
        // throw before any request is sent.
        long uid = Long.parseLong(accessToken.getUid());
        usersApi.show(uid, requestListener);
    }

    @Override
    public void onResume() {
        // 清除保存的授权信息
        TokenStore.clear(activity);
    }

    @Override
    public void release() {
        // After release, the login callbacks below and UserInfoRequestListener drop results,
        // because each checks callback for null first.
        callback = null;
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token

        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // A missing or expired token ends the flow here with an error to the caller.
        if (accessToken != null && accessToken.isSessionValid()) {
            // 保存Token

            TokenStore.save(activity, accessToken);
            // 对UsersAPI实例化
            usersApi = new UsersAPI(accessToken);
            // Saving comes first, so the token is stored before the reply arrives;
            // UserInfoRequestListener may clear it again when the request fails.
            requestUserInfo(accessToken, userInfoListener);
        } else if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        if (callback != null) {
            callback.onError();
        }
    }

}
