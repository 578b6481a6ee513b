/*
 * Lets a list mix videos and albums behind one getType call.
 */
package com.letv.jrspphoneclient.data;

/**
 * A row of the video list: type 0 is a video, 1 and 2 are albums.
 */
public interface ListItem {

	int getType();
}
