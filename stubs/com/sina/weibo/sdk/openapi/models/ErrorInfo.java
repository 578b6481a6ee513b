// Stand-in for the Sina Weibo SDK: an open API error body.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {

    public String error;
    public String error_code;
    public String request;

    /** null when the text is not an error body. */
    public static ErrorInfo parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            ErrorInfo info = new ErrorInfo();
            info.error_code = object.getString("error_code");
            info.error = object.optString("error");
            info.request = object.optString("request");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
