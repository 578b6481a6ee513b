/*
 * Callback for a click on an item, given its layout, position and video.
 */
package com.letv.jrspphoneclient.view;

import com.letv.jrspphoneclient.data.Video;

public interface EqualRatioItemListener {
	public abstract void onItemClick(EqualRatioRelativeLayout parent, int position,Video video);
}
