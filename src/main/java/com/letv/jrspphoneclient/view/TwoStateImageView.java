/*
 * Image view that dims itself when disabled, unless setDimWhenDisabled(false) turns that off.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TwoStateImageView extends ImageView {

	private static final int ALPHA_ENABLED = 255;
	/**
	 * 102 of 255 is 40% opacity.
	 */
	private static final int ALPHA_DISABLED = 102;

	private boolean dimWhenDisabled = true;

	public TwoStateImageView(Context context) {
		this(context, null);
	}

	public TwoStateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDimWhenDisabled(boolean dimWhenDisabled) {
		this.dimWhenDisabled = dimWhenDisabled;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// With dimming off the alpha is left as it was, so turning dimming off while disabled
		// keeps the dim.
		if (dimWhenDisabled) {
			if (enabled) {
				setAlpha(ALPHA_ENABLED);
			} else {
				setAlpha(ALPHA_DISABLED);
			}
		}
	}
}
