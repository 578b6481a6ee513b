// Stand-in for the Tencent Weibo SDK: an API answer; obj is the parsed JSON body.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {

    private Object obj;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
