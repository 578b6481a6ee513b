// Stand-in for the Sina Weibo SDK: a granted access token with its user id and expiry. The no-arg
// constructor, setters and getExpiresTime are there for util.TokenStore to save and restore one.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

    private String uid = "";
    private String token = "";
    /** When the token stops being valid, in ms since the epoch; 0 when unknown. */
    private long expiresTime;

    public Oauth2AccessToken() {
    }

    /** Reads access_token, uid and expires_in (seconds from now); null without a bundle. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        if (values == null) {
            return null;
        }
        Oauth2AccessToken result = new Oauth2AccessToken();
        result.setToken(values.getString("access_token"));
        result.setUid(values.getString("uid"));
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            try {
                result.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
            } catch (NumberFormatException e) {
                result.setExpiresTime(0);
            }
        }
        return result;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime != 0
                && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
