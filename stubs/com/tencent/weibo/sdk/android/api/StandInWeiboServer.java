// Stand-in for the Tencent Weibo open API behind UserAPI and TimeLineAPI: answers from the
// Tencent Weibo account registered on standin.Accounts, later on the main thread, with a
// ModelResult whose obj is the JSON body. A token that is not that account's gets
// {"ret":3,"errcode":37,"msg":"access token invalid"}.
package com.tencent.weibo.sdk.android.api;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import standin.Accounts;

class StandInWeiboServer {

    private StandInWeiboServer() {
    }

    /** {"ret":0,"msg":"ok","data":{"nick","name","openid","head"}} */
    static JSONObject user(String accessToken) throws JSONException {
        Accounts.Account account = Accounts.byToken(Accounts.TENCENT_WEIBO, accessToken);
        if (account == null) {
            return invalidToken();
        }
        JSONObject data = new JSONObject();
        // nick and name both get the account's name, where the Tencent Weibo API gives the account
        // name in name and the display name in nick.
        data.put("nick", account.name);
        data.put("name", account.name);
        data.put("openid", account.id);
        data.put("head", account.avatarUrl);
        return ok(data);
    }

    /**
     * {"ret":0,"msg":"ok","data":{"info":[{"timestamp" (s),"origtext","nick","head",
     * "video":{"picurl","realurl"}}]}}: pageflag 0 is the newest page, any other flag the posts
     * older than pagetime; at most reqnum posts.
     */
    static JSONObject homeTimeline(String accessToken, int pageflag, long pagetime, int reqnum)
            throws JSONException {
        Accounts.Account account = Accounts.byToken(Accounts.TENCENT_WEIBO, accessToken);
        if (account == null) {
            return invalidToken();
        }
        List<Accounts.Post> posts = account.posts;
        JSONArray info = new JSONArray();
        int i = 0;
        // Any nonzero pageflag pages to older posts, where the Tencent Weibo API reads 1 as older
        // and 2 as newer than pagetime.
        while (pageflag != 0 && i < posts.size() && posts.get(i).time >= pagetime) {
            i++;
        }
        for (; i < posts.size() && info.length() < reqnum; i++) {
            Accounts.Post post = posts.get(i);
            JSONObject video = new JSONObject();
            video.put("picurl", post.imageUrl);
            video.put("realurl", post.videoUrl);
            JSONObject item = new JSONObject();
            item.put("timestamp", post.time);
            item.put("origtext", post.text);
            item.put("nick", post.author);
            item.put("head", post.authorAvatar);
            item.put("video", video);
            info.put(item);
        }
        JSONObject data = new JSONObject();
        data.put("info", info);
        return ok(data);
    }

    static void answer(final JSONObject body, final HttpCallback callback) {
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                ModelResult result = new ModelResult();
                result.setObj(body);
                callback.onResult(result);
            }
        });
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("ret", 0);
        body.put("msg", "ok");
        body.put("data", data);
        return body;
    }

    private static JSONObject invalidToken() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("ret", 3);
        body.put("errcode", 37);
        body.put("msg", "access token invalid");
        return body;
    }
}
