/*
 * Reads access_token, refresh_token and openid into a Dict; all three are required, since
 * getString throws JSONException when a key is missing.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Dict;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinTokenParser extends JsonResponseParser<Dict> {

    @Override
    public Dict parse(JSONObject response) throws JSONException {

        Dict dict = new Dict();
        
        dict.accessToken = response.getString("access_token");
        dict.refreshToken = response.getString("refresh_token");
        dict.openId = response.getString("openid");
        return dict;
    }

}
