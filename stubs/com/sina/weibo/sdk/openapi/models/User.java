// Stand-in for the Sina Weibo SDK: a user as the users/show answer gives it.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String id;
    public String name;
    /** The large avatar's URL. */
    public String avatar_hd;

    /** null when the text is not a user object. */
    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.id = object.getString("id");
            user.name = object.optString("name");
            user.avatar_hd = object.optString("avatar_hd");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
