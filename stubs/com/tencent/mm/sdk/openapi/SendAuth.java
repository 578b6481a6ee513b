// Stand-in for the WeChat SDK: the sign-in request and its response.
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The sign-in code that the app trades for an access token. */
        public String token;
        public String state;
    }
}
