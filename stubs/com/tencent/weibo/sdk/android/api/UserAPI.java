// Stand-in for the Tencent Weibo SDK: the user API, answered by StandInWeiboServer.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONException;

public class UserAPI {

    private final AccountModel account;

    public UserAPI(AccountModel account) {
        this.account = account;
    }

    /** The signed-in user's profile; format is "json", resultType and requestType are unused. */
    public void getUserInfo(Context context, String format, HttpCallback callback,
            Class<?> resultType, int requestType) {
        try {
            StandInWeiboServer.answer(StandInWeiboServer.user(account.getAccessToken()), callback);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
