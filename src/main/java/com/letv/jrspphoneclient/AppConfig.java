/*
 * Holds one compile-time constant, DEBUG, which is fixed to false.
 */
package com.letv.jrspphoneclient;

public final class AppConfig {

	/**
	 * 是否开启调试
	 */
	public static final boolean DEBUG = false;

}
