package com.letv.jrspphoneclient.login;

import com.letv.jrspphoneclient.data.Link;
import com.letv.jrspphoneclient.parser.LinkParser;
import com.letv.jrspphoneclient.util.TokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.List;

/**
 * Forwards home timeline results to TimeLineListener. Error codes are CODE_LOGIN_ERROR when no
 * valid token is stored, and CODE_NETWORK_ERROR for a failed request or a parse failure.
 */
class TimelineRequestListener implements RequestListener {
    final WeiboLoginManager owner;
    final TimeLineListener callback;

    TimelineRequestListener(WeiboLoginManager owner, TimeLineListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onComplete(String response) {
        try {
            List<Link> links = LinkParser.parse(response);
            callback.onLoaded(links);
        } catch (Exception e) {
            // Any exception from parsing, including a malformed response, is a network error.
            callback.onError(TimeLineListener.CODE_NETWORK_ERROR, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Oauth2AccessToken accessToken = TokenStore
                .load(owner.activity);
        // Checks the token in TokenStore to tell an expired login apart from other request errors.
        if (accessToken == null || !accessToken.isSessionValid()) {
            // Token 无效
            callback.onError(TimeLineListener.CODE_LOGIN_ERROR, e.getMessage());
        } else {
            callback.onError(TimeLineListener.CODE_NETWORK_ERROR, e.getMessage());
        }
    }

}
