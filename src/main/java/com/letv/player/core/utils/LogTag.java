/*
 * Logging facade whose methods all have empty bodies, so every call is a no-op and messages are
 * dropped; TAG and DEBUG are constants these methods don't read.
 */
package com.letv.player.core.utils;

/**
 * 日志工具类
 * 
 */
public class LogTag {
	public static final String TAG = "Player";
	public static final boolean DEBUG = false;

	public static void v(String message) {
	}

	public static void v(String className, String message) {
	}

	public static void d(String message) {
	}

	public static void d(String className, String message) {
	}

	public static void i(String message) {
	}

	public static void i(String className, String message) {
	}

	public static void e(String message) {
	}

	public static void error(String className, String message) {
	}

	public static void w(String message) {
	}

	public static void w(String className, String message) {
	}
}
