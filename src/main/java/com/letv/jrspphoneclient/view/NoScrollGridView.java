/*
 * Lets a GridView grow to the height of all its rows. onMeasure swaps the height spec for a very
 * large AT_MOST limit.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int w, int h) {
		// Shifted right by 2 so the value fits the size bits of a MeasureSpec, whose top two bits
		// hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(w, expandSpec);
	}

}
