package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Dict;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.parser.WeixinTokenParser;
import com.letv.jrspphoneclient.parser.WeixinUserParser;

public class StringKeyTask extends ListenerTask<LoginInfo> {
    private String code;
    public StringKeyTask(Context context, String code) {
        super(context);
        this.code = code ;
    }
    
    @Override
    protected PlayEvent<LoginInfo> createRequest() {
        // Two requests in a row: the token result is read here, then its openId and
        // accessToken feed the user-info request. A null or wrongly typed first result throws,
        // which ends in onError(0, null).
        Dict dict = RecommendApi.getWeixinAccessToken(new WeixinTokenParser(), code).getResult();
        return RecommendApi.getWeixinUserInfo(new WeixinUserParser(dict.accessToken), dict.openId, dict.accessToken) ;
    }
}
