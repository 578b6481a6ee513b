/*
 * Writes and reads the token's uid, token string and expiry under fixed keys in a private
 * preferences file. load builds a fresh token from those values, and clear wipes the file.
 */
package com.letv.jrspphoneclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Sina Weibo access token across starts, in its own SharedPreferences file.
 */
public class TokenStore {

    private static final String PREFS_NAME = "weibo_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_EXPIRES_TIME = "expires_time";

    public static void save(Context context, Oauth2AccessToken token) {
        // commit writes synchronously on the calling thread; its success result is not checked.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
                .commit();
    }

    /** The saved token; with none saved, an empty one that is not valid. */
    public static Oauth2AccessToken load(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The defaults of empty text and expiry 0 give the empty token when nothing was saved, or
        // after clear.
        token.setUid(prefs.getString(KEY_UID, ""));
        token.setToken(prefs.getString(KEY_TOKEN, ""));
        token.setExpiresTime(prefs.getLong(KEY_EXPIRES_TIME, 0L));
        return token;
    }

    public static void clear(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
