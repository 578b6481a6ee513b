/*
 * Wrapping puts the current time and a time to live in seconds in front of the value, and reading
 * parses that prefix back to decide expiry or to cut it off. The string and byte forms share one
 * parser, headerEnd. A string is handled by taking at most its first MAX_HEADER_LENGTH characters
 * as ISO-8859-1 bytes, one byte per character, so an index into those bytes is also an index into
 * the string. Data without a well-formed header never expires and is returned whole.
 */
package com.letv.jrspphoneclient.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * DataCache's helpers: the expiry header of values stored with a time to live, and the
 * conversions of bitmaps and drawables to and from bytes.
 * <p>
 * The header is "savedAtMillis-ttlSeconds " in ASCII, put before the value; values without it
 * never expire.
 */
public class CacheHelper {

    private static final char SEPARATOR = '-';
    private static final char HEADER_END = ' ';
    /** Two longs, the separator and the end: no header is longer. */
    private static final int MAX_HEADER_LENGTH = 41;

    /**
     * saveTime is the time to live in seconds; for example, wrapping abc with 60 at 1000 ms gives
     * "1000-60 abc".
     */
    public static String wrapString(int saveTime, String value) {
        return header(saveTime) + value;
    }

    public static byte[] wrapBytes(int saveTime, byte[] value) {
        byte[] header = ascii(header(saveTime));
        byte[] data = new byte[header.length + value.length];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(value, 0, data, header.length, value.length);
        return data;
    }

    public static boolean isExpired(String data) {
        return isExpired(ascii(data.substring(0, Math.min(data.length(), MAX_HEADER_LENGTH))));
    }

    /** True when the data carries a header whose time to live has run out. */
    public static boolean isExpired(byte[] data) {
        int end = headerEnd(data);
        if (end < 0) {
            return false;
        }
        String header = new String(data, 0, end);
        int separator = header.indexOf(SEPARATOR);
        long savedAt = Long.parseLong(header.substring(0, separator));
        long ttl = Long.parseLong(header.substring(separator + 1));
        // ttl is in seconds, so a header of 1000-60 is expired from 61000 ms on, and a ttl of 0 is
        // expired at once.
        return System.currentTimeMillis() >= savedAt + ttl * 1000;
    }

    /** The value without its header. */
    public static String getValue(String data) {
        int end = headerEnd(ascii(data.substring(0, Math.min(data.length(), MAX_HEADER_LENGTH))));
        // end is the index of the space, so the value starts one after it: "12-5 abc" gives end 4
        // and abc.
        return end < 0 ? data : data.substring(end + 1);
    }

    /** The bytes without their header. */
    public static byte[] stripHeader(byte[] data) {
        int end = headerEnd(data);
        if (end < 0) {
            return data;
        }
        // The value is everything after the end mark: 8 bytes with end 4 leave 3.
        byte[] value = new byte[data.length - end - 1];
        System.arraycopy(data, end + 1, value, 0, value.length);
        return value;
    }

    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and toBitmap can decode these
        // bytes back.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] toBytes(Drawable drawable) {
        return toBytes(toBitmap(drawable));
    }

    public static Bitmap toBitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without a size reports -1, and a bitmap needs at least 1 pixel each way, so
        // such a drawable is drawn into a 1 by 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static String header(int saveTime) {
        return String.valueOf(System.currentTimeMillis()) + SEPARATOR + saveTime + HEADER_END;
    }

    /**
     * Index of the header's end mark, or -1 when the data does not start with digits, the
     * separator, digits and the end mark.
     */
    private static int headerEnd(byte[] data) {
        int i = 0;
        int digits = 0;
        // Each run of digits is also bounded by MAX_HEADER_LENGTH, so a long digit prefix stops
        // the scan early.
        while (i < data.length && i < MAX_HEADER_LENGTH && Character.isDigit(data[i])) {
            i++;
            digits++;
        }
        // At least one digit is needed, then the separator, before the data ends.
        if (digits == 0 || i >= data.length || data[i] != SEPARATOR) {
            return -1;
        }
        i++;
        digits = 0;
        while (i < data.length && i < MAX_HEADER_LENGTH && Character.isDigit(data[i])) {
            i++;
            digits++;
        }
        // The second run must be followed by the end mark; data that ends right after the digits
        // has no header.
        if (digits == 0 || i >= data.length || data[i] != HEADER_END) {
            return -1;
        }
        return i;
    }

    private static byte[] ascii(String text) {
        try {
            // ISO-8859-1 is always available, so the catch does not run in practice.
            return text.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
