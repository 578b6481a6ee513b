/*
 * Names two stream formats, with ordinal 0 for M3U8 and 1 for MP4.
 */
package com.letv.jrspphoneclient.data;

public enum Format {
	M3U8, MP4
}
