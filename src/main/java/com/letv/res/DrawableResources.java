/*
 * Holds a fixed integer id for the ic_launcher drawable resource.
 */
package com.letv.res;

public final class DrawableResources {
	public static final int ic_launcher = 0x7f020092;
}
