// Stand-in for the Tencent Weibo SDK: the timeline API, answered by StandInWeiboServer.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONException;

public class TimeLineAPI {

    private final AccountModel account;

    public TimeLineAPI(AccountModel account) {
        this.account = account;
    }

    /**
     * The friends' posts: pageflag 0 the newest, else older than pagetime (s); at most reqnum.
     * lastid and type narrow nothing here; resultType and requestType are unused.
     */
    public void getHomeTimeLine(Context context, int pageflag, int pagetime, int lastid, int type,
            int reqnum, String format, HttpCallback callback, Class<?> resultType,
            int requestType) {
        try {
            StandInWeiboServer.answer(StandInWeiboServer.homeTimeline(account.getAccessToken(),
                    pageflag, pagetime, reqnum), callback);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
