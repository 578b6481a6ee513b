/*
 * Holds one push constant, INTERVAL, which evaluates to 20 * 60 = 1200.
 */
package com.letv.jrspphoneclient.push;

public class PushConstants {

	public static final int INTERVAL = 20 * 60;

}
