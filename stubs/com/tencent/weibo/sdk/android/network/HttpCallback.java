// Stand-in for the Tencent Weibo SDK: receives an API answer (a ModelResult).
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {

    void onResult(Object result);
}
