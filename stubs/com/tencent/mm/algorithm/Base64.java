// Replacement of the WeChat SDK's Base64 helper: decodes standard Base64 (line breaks allowed).
package com.tencent.mm.algorithm;

public class Base64 {

    private Base64() {
    }

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
