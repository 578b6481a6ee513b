/*
 * Computes MD5 digests as lowercase hex strings, optionally appending a salt to the input before
 * hashing.
 */
package com.letv.jrspphoneclient.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String data) {
        try {
            return md5Bytes(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "unknown";
        }
    }
    /**
     * Plain concatenation, so md5Salted("a", "b") hashes the same bytes as md5("ab").
     */
    public static String md5Salted(String data, String salt) {
        return md5(data+salt);
    }


    public static String md5Bytes(byte[] bytes) {
        byte[] hash;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            hash = md5.digest(bytes);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        // Each byte becomes exactly two hex digits, so a 16-byte digest yields 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads single-digit values: for byte 0x0A, toHexString gives "a", and the leading 0
            // makes "0a". Masking with 0xFF turns a negative byte such as -1 into 255, which gives
            // "ff".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }

    /**
     * Uses a different fixed salt from the one DeviceId uses.
     */
    public static String md5WithSuffix(String passwd) {
        return md5Salted(passwd, "YOUR_PASSWORD_SALT");
    }
}
