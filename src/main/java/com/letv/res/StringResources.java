/*
 * Holds a fixed integer id for the app_name string resource.
 */
package com.letv.res;

public final class StringResources {
	public static final int app_name = 0x7f070000;
}
