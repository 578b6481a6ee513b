/*
 * Reads and writes the app's settings in the default SharedPreferences through one shared
 * instance. Each setter uses commit, so the value is written before the call returns. Getters fall
 * back to fixed defaults when a key was never written. The push interval is kept in seconds, while
 * the push and load times are in ms since the epoch, so callers comparing them must convert.
 */
package com.letv.jrspphoneclient.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.letv.jrspphoneclient.application.MyApplication;

/**
 * The app's stored settings, kept in the default SharedPreferences, the file the settings screen's
 * switches write to. getInstance() needs MyApplication to have been created.
 */
public class AppSettings {

    /** Written by the settings screen's auto-play switch. */
    public static final String KEY_AUTO_PLAY = "apply_auto_play";
    /** Written by the settings screen's push switch. */
    public static final String KEY_PUSH = "apply_push";
    private static final String KEY_PUSH_INTERVAL = "push_interval";
    private static final String KEY_LAST_PUSH_TIME = "last_push_time";
    /**
     * Prefix for per-key stamps: saveLoadTime appends the key, so key "5" is stored under
     * load_time_5.
     */
    private static final String KEY_LOAD_TIME = "load_time_";
    private static final String KEY_RESTRICTED = "restricted";
    private static final String KEY_START_COUNT = "start_count";
    private static final String KEY_CREATE_SHORTCUT = "create_shortcut";

    /** Seconds between two push requests until the server sends its own frequency. */
    public static final int DEFAULT_PUSH_INTERVAL = 3600;

    /**
     * Shared instance; getInstance replaces it whenever the application object it was built on is
     * no longer the current one.
     */
    private static AppSettings instance;

    private final Context application;
    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        application = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized AppSettings getInstance() {
        // Bound to the current application, the one whose preferences it reads.
        if (instance == null || instance.application != MyApplication.getInstance()) {
            instance = new AppSettings(MyApplication.getInstance());
        }
        return instance;
    }

    /**
     * Both switches default to on, so a fresh install auto-plays and receives pushes until the
     * user turns them off.
     */
    public boolean isAutoPlayEnabled() {
        return prefs.getBoolean(KEY_AUTO_PLAY, true);
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean(KEY_PUSH, true);
    }

    /** The settings screen's push switch. */
    public void setPushEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_PUSH, enabled).commit();
    }

    /** In seconds. */
    public int getPushInterval() {
        return prefs.getInt(KEY_PUSH_INTERVAL, DEFAULT_PUSH_INTERVAL);
    }

    /**
     * Once committed, getPushInterval returns this value instead of the 3600 default.
     */
    public void setPushInterval(int interval) {
        prefs.edit().putInt(KEY_PUSH_INTERVAL, interval).commit();
    }

    /** In ms since the epoch; 0 before the first push request. */
    public long getLastPushTime() {
        return prefs.getLong(KEY_LAST_PUSH_TIME, 0L);
    }

    public void setLastPushTime(long time) {
        prefs.edit().putLong(KEY_LAST_PUSH_TIME, time).commit();
    }

    /** Stamps the given key (a channel id) with the current time. */
    public void saveLoadTime(String key) {
        // Uses the wall clock, so a later change to the device clock shifts how old the stamp
        // appears.
        prefs.edit().putLong(KEY_LOAD_TIME + key, System.currentTimeMillis()).commit();
    }

    /** When saveLoadTime last ran for the key, in ms since the epoch; 0 if never. */
    public long getLoadTime(String key) {
        return prefs.getLong(KEY_LOAD_TIME + key, 0L);
    }

    public boolean isRestricted() {
        return prefs.getBoolean(KEY_RESTRICTED, false);
    }

    /** How many times the app has been started from its launcher screen. */
    public int getStartCount() {
        return prefs.getInt(KEY_START_COUNT, 0);
    }

    public void increaseStartCount() {
        // Reads the current count, which defaults to 0, and writes it back plus one, so the first
        // start stores 1.
        prefs.edit().putInt(KEY_START_COUNT, getStartCount() + 1).commit();
    }

    /** True once, on the first run: the answer clears the flag. */
    public boolean shouldCreateShortcut() {
        boolean create = prefs.getBoolean(KEY_CREATE_SHORTCUT, true);
        // Only the first call writes false; later calls read false and return it without writing.
        if (create) {
            prefs.edit().putBoolean(KEY_CREATE_SHORTCUT, false).commit();
        }
        return create;
    }
}
