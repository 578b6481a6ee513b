/*
 * Thin wrappers over android.util.Log that write only while BigDataManager.debugEnabled is true,
 * so each call does nothing unless setDebug(true) was called. The one-argument forms use the fixed
 * TAG. The three-argument forms take the caller's tag and a Throwable whose stack trace Log
 * appends to the message.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.util.Log;

public class BigDataLog {

    public static void verbose(String msg) {
        if (BigDataManager.debugEnabled) {
            Log.v(BigDataLog.TAG, msg);
        }
    }

    /**
     * The flag is read on every call, so a setDebug change applies to the next log call with
     * nothing cached.
     */
    public static void verbose(String tag, String msg, Throwable tr) {
        if (BigDataManager.debugEnabled) {
            Log.v(tag, msg, tr);
        }
    }

    public static void debug(String msg) {
        if (BigDataManager.debugEnabled) {
            Log.d(BigDataLog.TAG, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (BigDataManager.debugEnabled) {
            Log.d(tag, msg, tr);
        }
    }

    public static void info(String msg) {
        if (BigDataManager.debugEnabled) {
            Log.i(BigDataLog.TAG, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (BigDataManager.debugEnabled) {
            Log.i(tag, msg, tr);
        }
    }

    public static void warn(String msg) {
        if (BigDataManager.debugEnabled) {
            Log.w(BigDataLog.TAG, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (BigDataManager.debugEnabled) {
            Log.w(tag, msg, tr);
        }
    }

    public static void error(String msg) {
        if (BigDataManager.debugEnabled) {
            Log.e(BigDataLog.TAG, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (BigDataManager.debugEnabled) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Tag for every single-argument message; filter logcat on it to see this module's output.
     */
    public static final String TAG = "BigDataStats";
}
