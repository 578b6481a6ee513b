// Stand-in for the Sina Weibo SDK: a failed Weibo call; the message is the error body when the
// server sent one.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
