/*
 * Handles the reply to the user-info request that WeiboLoginManager.requestUserInfo sends, reading
 * the callback, activity and token fields of its owner. A parsed user becomes a LoginInfo that is
 * stored in LoginManager and handed to the callback. An empty reply or an SDK exception reports
 * onError instead, and the exception path may also clear the stored token.
 */
package com.letv.jrspphoneclient.login;

import android.text.TextUtils;

import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.util.TokenStore;
import com.letv.jrspphoneclient.util.UiUtil;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 微博OpenAPI回调接口。
 */
public class UserInfoRequestListener implements RequestListener {

    /**
     * Supplies callback, activity and token; token is the one requestUserInfo set just before
     * sending this request.
     */
    final WeiboLoginManager owner;

    public UserInfoRequestListener(WeiboLoginManager owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            // 调用 User#parse 将JSON串解析成User对象
            User user = User.parse(response);
            // A null user or a released manager (callback null) drops the reply without calling
            // anything.
            if (user != null && owner.callback != null) {
                DataCache.getDefault(owner.activity).remove("login_user_info2");
                LoginInfo login = new LoginInfo();
                login.setNickname(user.name);
                login.setAvatarUrl(user.avatar_hd);// 头像地址（大图）
                login.setOpenId(user.id);
                login.setAccessToken(owner.token.getToken());
                login.setSource("weibo");
                // LoginManager is updated before onSuccess, so the callback already sees a
                // logged-in state; the stats call afterwards reads the open id back from the saved
                // info.
                LoginManager.getInstance().setLoggedIn(true);
                LoginManager.getInstance().setAccessToken(owner.token.getToken());
                LoginManager.getInstance().saveLoginInfo(login);
                owner.callback.onSuccess(login);

                LoginStats.trackLogin("weibo");
                // 发送登陆成功的相关数据
                StatsDispatcher.reportFive(
                        LoginManager.getInstance().getLoginInfo()
                                .getOpenId(), LoginManager.getInstance()
                                .getAccessToken(), login.getSource(), login.getNickname(),
                        login.getAvatarUrl());
            }
        } else {

            if (owner.callback != null) {
                owner.callback.onError();
            }
            UiUtil.showToast(response);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {

        ErrorInfo info = ErrorInfo.parse(e.getMessage());

        if (owner.callback != null) {
            owner.callback.onError();
        }

        // onError has already been sent at this point, so the callback is told of the failure
        // whether or not the saved token is cleared here.
        if (info != null) {
            TokenStore.clear(owner.activity);
        }

    }
}
