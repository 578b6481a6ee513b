/*
 * Receives a request carrying a playback position and whether playback runs.
 */
package com.letv.jrspphoneclient.media;

public interface PlayCallback {
	void onPlayRequest(int position, boolean playing);
}
