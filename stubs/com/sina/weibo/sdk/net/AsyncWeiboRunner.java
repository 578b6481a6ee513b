// Stand-in for the Sina Weibo SDK's request runner together with the Weibo open API it calls:
// answers, later on the main thread, users/show and statuses/home_timeline from the Sina Weibo
// account registered on standin.Accounts. A token that is not that account's gets the API's error
// body (error_code 21332) through onWeiboException; other paths get error_code 10002.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import standin.Accounts;

public class AsyncWeiboRunner {

    private static final int DEFAULT_COUNT = 20;

    private AsyncWeiboRunner() {
    }

    /**
     * The httpMethod argument is ignored here, unlike the Weibo SDK, which sends the request with
     * that method.
     */
    public static void requestAsync(String url, WeiboParameters params, String httpMethod,
            final RequestListener listener) {
        String response;
        String error;
        try {
            Accounts.Account account = Accounts.byToken(Accounts.SINA_WEIBO,
                    params.get("access_token"));
            if (!url.endsWith("/users/show.json") && !url.endsWith("/statuses/home_timeline.json")) {
                response = null;
                error = error(url, 10002, "service unavailable");
            } else if (account == null) {
                response = null;
                error = error(url, 21332, "invalid_access_token");
            } else if (url.endsWith("/users/show.json")) {
                if (account.id.equals(params.get("uid"))) {
                    response = user(account).toString();
                    error = null;
                } else {
                    response = null;
                    error = error(url, 20003, "user does not exists");
                }
            } else {
                response = timeline(account, number(params.get("page"), 1),
                        number(params.get("count"), DEFAULT_COUNT)).toString();
                error = null;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String body = response;
        final String failure = error;
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onWeiboException(new WeiboException(failure));
                } else {
                    listener.onComplete(body);
                }
            }
        });
    }

    private static int number(String value, int fallback) {
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject user(Accounts.Account account) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("id", account.id);
        user.put("name", account.name);
        user.put("avatar_hd", account.avatarUrl);
        return user;
    }

    /** {"statuses":[{"id","timestamp" (s),"text","thumbnail_pic","video_url","user":{"name","avatar_hd"}}],"total_number"} */
    private static JSONObject timeline(Accounts.Account account, int page, int count)
            throws JSONException {
        List<Accounts.Post> posts = account.posts;
        JSONArray statuses = new JSONArray();
        for (int i = (page - 1) * count; i < posts.size() && i < page * count; i++) {
            Accounts.Post post = posts.get(i);
            JSONObject author = new JSONObject();
            author.put("name", post.author);
            author.put("avatar_hd", post.authorAvatar);
            JSONObject status = new JSONObject();
            status.put("id", String.valueOf(i + 1));
            status.put("timestamp", post.time);
            status.put("text", post.text);
            status.put("thumbnail_pic", post.imageUrl);
            status.put("video_url", post.videoUrl);
            status.put("user", author);
            statuses.put(status);
        }
        JSONObject result = new JSONObject();
        result.put("statuses", statuses);
        result.put("total_number", posts.size());
        return result;
    }

    private static String error(String url, int code, String message) throws JSONException {
        JSONObject error = new JSONObject();
        error.put("error", message);
        error.put("error_code", code);
        error.put("request", url);
        return error.toString();
    }
}
