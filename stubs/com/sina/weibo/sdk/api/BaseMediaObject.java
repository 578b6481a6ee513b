// Stand-in for the Sina Weibo SDK: what a Weibo message can carry.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

    public String title;
    public String description;
    public String actionUrl;
}
