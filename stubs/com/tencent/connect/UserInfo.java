// Stand-in for the QQ SDK: the signed-in user's profile. Answers, later on the main thread, with
// the registered QQ account's nickname and avatar when the token is that account's, with onError
// otherwise.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;

public class UserInfo {

    private final String openId;
    private final String accessToken;

    public UserInfo(Context context, QQToken token) {
        this.openId = token.getOpenId();
        this.accessToken = token.getAccessToken();
    }

    public void getUserInfo(final IUiListener listener) {
        final Accounts.Account account = Accounts.byToken(Accounts.QQ, accessToken);
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                if (account == null || !account.id.equals(openId)) {
                    listener.onError(new UiError(100030, "token invalid", null));
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("nickname", account.name);
                    response.put("figureurl_qq_2", account.avatarUrl);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(response);
            }
        });
    }
}
