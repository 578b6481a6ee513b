/*
 * Lets an owner hear when VideoListAdapter reuses a video row view.
 */
package com.letv.jrspphoneclient.adapter;

import android.view.View;

public interface ViewRecycleListener {
	public void onViewRecycled(View view);
}
