/*
 * Single-method callback receiving a video view's playback state as an int.
 */
package com.letv.player.core.Interface;

public interface OnVideoViewStateChangeListener 
{
	public void onChange(int state);
}
