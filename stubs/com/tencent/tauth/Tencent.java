// Stand-in for the QQ SDK: sign-in and sharing to QQ and Qzone. With a QQ account registered on
// standin.Accounts, login grants its token and open id and shares succeed; with none, both answer
// onCancel, as QQ does when the user backs out. Answers arrive later on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;

public class Tencent {

    private QQToken token = new QQToken();

    private Tencent() {
    }

    /**
     * The appId and context are ignored here, unlike the QQ SDK, which identifies the app by that
     * appId when signing in.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final Accounts.Account account = Accounts.get(Accounts.QQ);
        if (account != null) {
            token = new QQToken();
            token.setOpenId(account.id);
            token.setAccessToken(account.token);
        }
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onCancel();
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("openid", account.id);
                    response.put("access_token", account.token);
                    response.put("expires_in", Accounts.EXPIRES_IN);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /** The stand-in answers login itself, so no activity result has to be routed here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Holds no screens or connections; pending answers are still delivered. */
    public void releaseResource() {
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Forgets the session; a QQToken handed out earlier keeps its values. */
    public void logout(Context context) {
        token = new QQToken();
    }

    /**
     * Both share calls ignore the activity and params here, unlike the QQ SDK, which builds the
     * shared message from the params bundle.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(listener);
    }

    private void share(final IUiListener listener) {
        final boolean signedIn = Accounts.get(Accounts.QQ) != null;
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                if (!signedIn) {
                    listener.onCancel();
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(response);
            }
        });
    }
}
