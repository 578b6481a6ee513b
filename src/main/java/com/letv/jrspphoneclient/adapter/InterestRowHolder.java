/*
 * Caches an interest row's title, tag grid and background container so InterestAdapter.getView can
 * reuse them on recycled rows.
 */
package com.letv.jrspphoneclient.adapter;

import android.view.View;
import android.widget.TextView;

import com.letv.jrspphoneclient.view.NoScrollGridView;

class InterestRowHolder {
	final InterestAdapter adapter;
	TextView titleView;
	NoScrollGridView gridView;
	View rowView;
	
	InterestRowHolder(InterestAdapter adapter) {
		this.adapter = adapter;
	}
}
