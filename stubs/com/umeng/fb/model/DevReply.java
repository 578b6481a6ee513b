// Stand-in for the Umeng feedback SDK: a message from the developers.
package com.umeng.fb.model;

public class DevReply extends Reply {

    public DevReply(String content) {
        super(content);
    }
}
