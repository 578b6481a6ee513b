/*
 * Caches one interest tag cell's container, label and check mark so InterestTagAdapter can restyle
 * them on each bind.
 */
package com.letv.jrspphoneclient.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TagViewHolder {

	final InterestTagAdapter adapter;
	LinearLayout container;
	TextView labelView;
	ImageView checkView;

	TagViewHolder(InterestTagAdapter adapter) {
		this.adapter = adapter;
	}

}
