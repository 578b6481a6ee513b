/*
 * One static call; NO_WRAP keeps the output on one line, and the catch does not run because UTF-8
 * is always present.
 */
package com.letv.jrspphoneclient.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes text written to files as Base64 of its UTF-8 bytes; DeviceId reads its file back by
 * decoding Base64.
 */
public class FileContentEncoder {

    public static String encode(String content) {
        try {
            return Base64.encodeToString(content.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
