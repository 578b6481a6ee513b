package com.letv.jrspphoneclient.parser;

import android.util.Log;

import com.letv.jrspphoneclient.login.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinUserParser extends JsonResponseParser<LoginInfo> {

    private String accessToken;

    public WeixinUserParser(String accessToken) {

        this.accessToken = accessToken;
    }

    /**
     * headimgurl, nickname and openid are required and throw JSONException when absent. The
     * constructor's token is stored as the access token.
     */
    @Override
    public LoginInfo parse(JSONObject response) throws JSONException {

        Log.i("weixinlogin", response.toString());

        LoginInfo info = new LoginInfo();
        info.setAvatarUrl(response.getString("headimgurl"));
        info.setNickname(response.getString("nickname"));
        info.setOpenId(response.getString("openid"));
        info.setSource("weixin");
        info.setAccessToken(accessToken);
        return info;
    }

}
