// Stand-in for the Sina Weibo SDK: a request sent to the Weibo app.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    /** Identifies the request; the response carries it back. */
    public String transaction;
    public String packageName;
}
