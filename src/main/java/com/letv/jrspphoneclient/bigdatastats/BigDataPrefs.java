/*
 * Reads and writes string values in one private SharedPreferences file through the context stored
 * by init. Each call looks the preferences up by name instead of keeping a reference.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.content.Context;

/**
 * Wrapper around the "bigdata" SharedPreferences file. init must run first; before that,
 * getInstance returns null.
 */
public class BigDataPrefs {

    public static final String PREFS_NAME = "bigdata";

    public static final String KEY_AUID = "auid";
    public static final String KEY_MAC = "mac";
    public static final String KEY_CACHE = "cache";

    public static BigDataPrefs getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new BigDataPrefs(context);
    }

    private BigDataPrefs(Context context) {
        this.context = context;
    }

    /**
     * The only constructor sets context, so this throws only if init was given a null context.
     */
    private void checkInit() {
        if (context == null) {
            throw new IllegalStateException(
                    "not yet init, call init(Context context) first.");
        }
    }

    public String getValue(String key) {
        checkInit();

        // A missing key reads as "".
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public void putValue(String key, String value) {
        checkInit();

        // commit writes synchronously and blocks the caller until the disk write ends; its boolean
        // result is discarded.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    private static BigDataPrefs instance = null;
    private Context context;

}
