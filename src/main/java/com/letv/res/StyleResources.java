/*
 * Holds fixed integer ids for the AppBaseTheme and AppTheme style resources.
 */
package com.letv.res;

public final class StyleResources {
	public static final int AppBaseTheme = 0x7f080000;
	public static final int AppTheme = 0x7f080001;
}
