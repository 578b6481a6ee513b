/*
 * Converts a timeline response string into Links, in the order of its statuses array. Missing
 * fields fall back to org.json's opt defaults (empty string, 0). A body that is not a JSON object,
 * or a status entry that is not an object, throws JSONException and no list is returned.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.AuthInfo;
import com.letv.jrspphoneclient.data.Link;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a Sina Weibo home timeline: {"statuses":[{"timestamp" (s),"text","thumbnail_pic",
 * "video_url","user":{"name","avatar_hd"}}]}. Every status becomes a Link, with its author; a
 * status without a video keeps an empty URL.
 */
public class LinkParser {

    public static List<Link> parse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        List<Link> links = new ArrayList<Link>();
        JSONArray statuses = json.optJSONArray("statuses");
        // A missing "statuses" array, or one of another type, yields an empty list rather than an
        // error.
        if (statuses == null) {
            return links;
        }
        for (int i = 0; i < statuses.length(); i++) {
            JSONObject status = statuses.getJSONObject(i);
            Link link = new Link();
            // Seconds become milliseconds, so 1500 becomes 1500000; a missing timestamp stays 0.
            link.setTimestamp(status.optLong("timestamp") * 1000L);
            link.setText(status.optString("text"));
            link.setImageUrl(status.optString("thumbnail_pic"));
            link.setVideoUrl(status.optString("video_url"));
            // Every Link gets an author object; without a "user" object, its name and avatar are
            // never set.
            AuthInfo author = new AuthInfo();
            JSONObject user = status.optJSONObject("user");
            if (user != null) {
                author.setNickname(user.optString("name"));
                author.setAvatarUrl(user.optString("avatar_hd"));
            }
            link.setAuthInfo(author);
            links.add(link);
        }
        return links;
    }
}
