/*
 * Thin wrappers over android.util.Log at each level, each with and without a Throwable, that drop
 * the message whenever enabled is false. Callers pass their own tag, and TAG is not used by these
 * methods.
 */
package com.letv.jrspphoneclient.util;

import android.util.Log;

public class LogUtil {
	public static final String TAG = "LogUtil";
	/**
	 * Starts from AppConfig.DEBUG but is public and mutable, so changing it at runtime switches
	 * every method here on or off at once.
	 */
	public static boolean enabled = AppConfig.DEBUG;

	public static void verbose(String tag, String text) {
		if (enabled)
			Log.v(tag, text);
	}

	public static void verboseThrowable(String tag, String text, Throwable t) {
		if (enabled)
			Log.v(tag, text, t);
	}

	public static void debug(String tag, String text) {
		if (enabled)
			Log.d(tag, text);
	}

	public static void debugThrowable(String tag, String text, Throwable t) {
		if (enabled)
			Log.d(tag, text, t);
	}

	public static void info(String tag, String text) {
		if (enabled)
			Log.i(tag, text);
	}

	public static void infoThrowable(String tag, String text, Throwable t) {
		if (enabled)
			Log.i(tag, text, t);
	}

	public static void warn(String tag, String text) {
		if (enabled)
			Log.w(tag, text);
	}

	public static void warnThrowable(String tag, String text, Throwable t) {
		if (enabled)
			Log.w(tag, text, t);
	}

	public static void error(String tag, String text) {
		if (enabled)
			Log.e(tag, text);
	}

	public static void errorThrowable(String tag, String text, Throwable t) {
		if (enabled)
			Log.e(tag, text, t);
	}

}
