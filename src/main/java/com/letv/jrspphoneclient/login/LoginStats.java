/*
 * Static helpers over a private login_stats preference file. trackLogin records the provider name
 * and sends MobclickAgent a login event with that name as its type parameter, and getLoginType
 * reads the name back. logout clears every place the login is kept. All of them need MyApplication
 * to exist, because the preferences come from its instance.
 */
package com.letv.jrspphoneclient.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.util.TokenStore;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Which provider the user logged in with ("weibo", "tencentweibo", "qq", "weixin", or "none"),
 * kept across starts, and the login counted for analytics.
 */
public class LoginStats {

    public static final String NONE = "none";

    private static final String PREFS_NAME = "login_stats";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String EVENT_LOGIN = "login";

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A login through the given provider succeeded: it becomes the login type and is counted.
     */
    public static void trackLogin(String type) {
        // Stored before the event is sent, so getLoginType reflects this login even if the
        // analytics call throws.
        prefs().edit().putString(KEY_LOGIN_TYPE, type).commit();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        MobclickAgent.onEvent(MyApplication.getInstance(), EVENT_LOGIN, params);
    }

    /**
     * The login screen is in front again.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * The provider of the current login, or "none" when logged out.
     */
    public static String getLoginType() {
        return prefs().getString(KEY_LOGIN_TYPE, NONE);
    }

    /**
     * Ends the login: the login state, the cached user, the providers' stored tokens and the login
     * type.
     */
    public static void logout(Context context) {
        LoginManager.getInstance().setLoggedIn(false);
        LoginManager.getInstance().setAccessToken("");
        // This key must match the one TencentWeiboUserInfoCallback removes before saving a new
        // login.
        DataCache.getDefault(context).remove("login_user_info2");
        TokenStore.clear(context);
        // Clears the same SDK store that TencentWeiboLogin writes its token into.
        Util.clearSharePersistent(context);
        prefs().edit().putString(KEY_LOGIN_TYPE, NONE).commit();
    }
}
