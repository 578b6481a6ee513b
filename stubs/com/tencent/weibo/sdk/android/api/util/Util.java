// Stand-in for the Tencent Weibo SDK's helpers: its shared key/value store (SharedPreferences)
// and its configuration (APP_KEY, set by AuthHelper.register).
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Properties;

public class Util {

    private static final String STORE = "tencent_weibo_sdk";
    private static final Properties CONFIG = new Properties();

    private Util() {
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** "" when nothing is stored under the key. */
    public static String getSharePersistent(Context context, String key) {
        return store(context).getString(key, "");
    }

    public static void saveSharePersistent(Context context, String key, String value) {
        store(context).edit().putString(key, value).commit();
    }

    public static void clearSharePersistent(Context context) {
        store(context).edit().clear().commit();
    }

    public static Properties getConfig() {
        return CONFIG;
    }
}
