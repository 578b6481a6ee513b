/*
 * Sizes a RelativeLayout so that its height follows its width. The constructor stores the XML
 * width attribute divided by the height attribute. onMeasure then takes the width from the
 * parent's spec and forces the height to that width times the stored ratio.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.VideoClickListener;

public class EqualRatioRelativeLayout extends RelativeLayout{

	/**
	 * Width attribute over height attribute, each defaulting to 1. For example, width 4 and height
	 * 2 give 2.0, so a layout 300 px wide is measured 600 px tall.
	 */
	private float mRatio;
	private VideoClickListener mAdapterClickListener;

	public EqualRatioRelativeLayout(Context context) {
		this(context, null);
	}

	public EqualRatioRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EqualRatioRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.EqualRatioRelativeLayout);

		Integer width = a
				.getInteger(R.styleable.EqualRatioRelativeLayout_width, 1);
		Integer height = a.getInteger(
				R.styleable.EqualRatioRelativeLayout_height, 1);
		mRatio = width.floatValue() / height.floatValue();

		a.recycle();
	}

	/**
	 * Puts back the stored listener, for example after another click listener replaced it. Does
	 * nothing if none was stored.
	 */
	public void applyAdapterClickListener() {
		if (mAdapterClickListener != null) {
			setOnClickListener(mAdapterClickListener);
		}
	}

	@Override
	protected void onMeasure(int widthmeasurespec, int heightmeasurespec) {

		// getDefaultSize with 0 yields the spec size for AT_MOST and EXACTLY and 0 for
		// UNSPECIFIED. The height set here is replaced by the exact second pass below.
		setMeasuredDimension(getDefaultSize(0, widthmeasurespec),
				getDefaultSize(0, heightmeasurespec));
		int width = getMeasuredWidth();
		// The cast truncates toward zero. For example, width 301 and ratio 0.5 give 150.
		int height = (int) (width * mRatio);

		super.onMeasure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	/**
	 * Keeps the listener for applyAdapterClickListener and attaches it at once. A later call
	 * replaces the stored one.
	 */
	public void setOnAdapterClickListener(VideoClickListener l) {
		this.mAdapterClickListener = l;
		setOnClickListener(mAdapterClickListener);
	}

}
