// Stand-in for the Sina Weibo SDK: the users open API, answered by AsyncWeiboRunner's stand-in.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Asks users/show for one user's profile, sending the stored token and that uid.
 */
public class UsersAPI {

    private final Oauth2AccessToken accessToken;

    public UsersAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void show(long uid, RequestListener listener) {
        WeiboParameters params = new WeiboParameters();
        params.put("access_token", accessToken.getToken());
        params.put("uid", uid);
        AsyncWeiboRunner.requestAsync("https://api.weibo.com/2/users/show.json", params, "GET",
                listener);
    }
}
