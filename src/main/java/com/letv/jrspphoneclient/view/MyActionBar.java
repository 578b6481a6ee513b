/*
 * Builds a title bar with a left icon, a title and a right icon, configured from XML attributes.
 * The constructor reads the icons, hide flags and title first. It then inflates actionbar_layout,
 * and bindViews applies those fields, so that order must hold. Both icons send clicks to onClick,
 * which forwards them to the one ViewActionListener set through setOnActionBarClickListener.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;

public class MyActionBar extends FrameLayout implements View.OnClickListener {

	private ImageView leftButton;
	private TextView titleView;
	private ImageView rightButton;
	private ViewActionListener listener;
	// 左侧点击图片
	private int leftIconRes;
	// 右侧点击图片
	private int rightIconRes;
	// 标题
	private String title;
	// 是否隐藏左侧
	private boolean hideLeft;
	// 是否隐藏右侧
	private boolean hideRight;

	public MyActionBar(Context context) {
		this(context, null);
	}

	public MyActionBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MyActionBar);
		// Defaults are back_arrow_selector on the left and collect on the right.
		leftIconRes = a.getResourceId(R.styleable.MyActionBar_left_icon,
				R.drawable.back_arrow_selector);
		hideLeft = a.getBoolean(R.styleable.MyActionBar_hide_left, false);
		hideRight = a.getBoolean(R.styleable.MyActionBar_hide_right, false);
		rightIconRes = a.getResourceId(R.styleable.MyActionBar_right_icon,
				R.drawable.collect);
		// Null when the attribute is absent, which leaves the title text empty.
		title = a.getString(R.styleable.MyActionBar_title_text);
		// The values are already copied into fields, so the array can be recycled before the views
		// are built.
		a.recycle();
		initView(context);
	}

	private void bindViews() {
		leftButton = (ImageView) findViewById(R.id.actionbar_left_icon);
		rightButton = (ImageView) findViewById(R.id.actionbar_right_icon);
		titleView = (TextView) findViewById(R.id.actionbar_title_text);
		// The icons are set as backgrounds, not as image drawables.
		leftButton.setBackgroundResource(leftIconRes);
		rightButton.setBackgroundResource(rightIconRes);
		// GONE removes a hidden icon from the layout. It still receives the click listener below.
		if (hideLeft) {
			leftButton.setVisibility(View.GONE);
		}
		if (hideRight) {
			rightButton.setVisibility(View.GONE);
		}
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		titleView.setText(title);
	}

	private void initView(Context context) {
		inflate(context, R.layout.actionbar_layout, this);
		bindViews();
	}

	public ViewActionListener getListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		// The left icon maps to onLeftClick and the right icon to onRightClick. Both are skipped when no
		// listener is set.
		switch (v.getId()) {
		case R.id.actionbar_left_icon:
			if (listener != null) {
				listener.onLeftClick(v);
			}
			break;
		case R.id.actionbar_right_icon:
			if (listener != null) {
				listener.onRightClick(v);
			}
		}
	}

	/**
	 * Only one listener is held, and a later call replaces the earlier one.
	 */
	public void setOnActionBarClickListener(ViewActionListener listener) {
		this.listener = listener;
	}

}
