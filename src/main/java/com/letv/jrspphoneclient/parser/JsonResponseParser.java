/*
 * Serves as the shared base for the JSON parsers: it checks a raw response and turns it into the
 * JSONObject handed on by parseResponse. A response starting with "[" is treated as an array. It
 * is checked only for syntax and is then wrapped under a data key, so subclasses such as
 * ChannelListParser read it with getJSONArray("data"). Objects are rejected when they carry a
 * status other than 0 or 200.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.core.http.ResponseBean;
import com.letv.base.parser.AbstractResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseParser<T extends ResponseBean> extends
        AbstractResponseParser<T, JSONObject> {

    /**
     * Set only by the state constructor; the no-argument constructor leaves it 0, so both isState
     * checks return false.
     */
    private int state;
    private String message;
    protected final String HEADER_KEY = "header";
    protected final String STATUS_KEY = "status";
    protected final String MARK_ID_KEY = "markid";
    protected final String BODY_KEY = "body";

    public JsonResponseParser() {
        super();
    }

    public JsonResponseParser(int state) {
        super(state);
        this.state = state;
    }

    @Override
    protected boolean isResponseValid(String response) {
        boolean result = true;
        try {
            if (response.startsWith("[")) {
                new JSONArray(response);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // A missing status passes; for example, status 0 or 200 passes, 404 fails, and a
                // non-numeric status throws here and also fails.
                if (jsonObject.has("status")
                        && ((jsonObject.getInt("status") != 0) && (jsonObject
                                .getInt("status") != 200))) {
                    result = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        return toJsonObject(response);
    }

    protected String getDefaultMessage() {
        return null;
    }

    protected JSONObject toJsonObject(String response) throws JSONException {
        String json;
        // a top-level array is wrapped as {"data": [...]}
        if (response.startsWith("[")) {
            // For example, [1,2] becomes {"data":[1,2]}.
            json = "{\"data\":" + response + "}";
        } else {
            json = response;
        }
        return new JSONObject(json);
    }

    public String getMessage() {
        return message;
    }

    public boolean isStateOne() {
        return state == 1;
    }

    public boolean isStateFour() {
        return state == 4;
    }
}
