/*
 * Tells a listener that a video was added to or removed from favorites.
 */
package com.letv.jrspphoneclient.share;

import android.view.View;

import com.letv.jrspphoneclient.data.Video;

public interface FavoriteCallback {

	public void onFavoriteAdded(Video data);

	public void onFavoriteRemoved(Video data, View view);
}
