/*
 * Switches among three panes inflated from public_load_layout: a loading view, an error view with
 * an icon and message, and a content frame that callers fill with their own layout. Each show
 * method sets the visibility of the panes for one state. Some of them keep the content visible
 * under the message or spinner. The error view's click listener is swapped by state:
 * ErrorViewClickListener at first, then RetryClickListener or RetryWithContentClickListener. Each
 * is given this layout, which holds the RetryListener.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;

public class PublicLoadLayout extends FrameLayout {

	private View loadingView;
	private View errorView;
	private TextView messageView;
	private FrameLayout contentLayout;
	private Context context;
	private ImageView iconView;

	RetryListener retryListener;

	public PublicLoadLayout(Context context) {
		super(context);
		init(context);
	}

	public PublicLoadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Inflates straight into this FrameLayout, so findViews must run after it.
		inflate(context, R.layout.public_load_layout, this);
		findViews();
	}

	private void findViews() {

		iconView = (ImageView) findViewById(R.id.public_load_error_icon);
		contentLayout = (FrameLayout) findViewById(R.id.public_load_content);
		loadingView = findViewById(R.id.public_load_loading);
		errorView = findViewById(R.id.public_load_error);
		// The first click handler. showRetry and showRetryWithContent replace it, and no method
		// here puts it back.
		errorView.setOnClickListener(new ErrorViewClickListener(this));
		messageView = (TextView) findViewById(R.id.public_load_error_message);
	}

	public void showContent() {
		loadingView.setVisibility(GONE);
		errorView.setVisibility(GONE);
		contentLayout.setVisibility(VISIBLE);
	}

	/**
	 * 载入content view
	 * 
	 * @param layoutResID
	 */
	public void inflateContent(int layoutResID) {

		// Appends the inflated views to the content frame, so calling twice adds a second copy
		// instead of replacing the first.
		inflate(getContext(), layoutResID, contentLayout);
	}

	public void showMessage(String message) {
		loadingView.setVisibility(GONE);
		// The icon is hidden in every message state, and no method in this class makes it visible
		// again.
		iconView.setVisibility(View.GONE);
		errorView.setVisibility(VISIBLE);
		messageView.setText(message);
		contentLayout.setVisibility(GONE);
	}

	/**
	 * Same as showMessage, except that the content pane follows showContent.
	 */
	public void showMessageAndContent(String message, boolean showContent) {
		loadingView.setVisibility(GONE);
		iconView.setVisibility(View.GONE);
		errorView.setVisibility(VISIBLE);
		messageView.setText(message);
		contentLayout.setVisibility(showContent ? VISIBLE : GONE);

	}

	/**
	 * The error view is hidden but keeps its click listener, so a later message state is clickable
	 * with whichever listener was set last.
	 */
	public void showLoading(boolean showContent) {
		loadingView.setVisibility(VISIBLE);
		errorView.setVisibility(GONE);
		if (showContent) {
			contentLayout.setVisibility(VISIBLE);
		} else {
			contentLayout.setVisibility(GONE);
		}

	}

	public void showContentIf(boolean showContent, boolean isNodata) {
		loadingView.setVisibility(GONE);
		errorView.setVisibility(GONE);
		if (showContent) {
			contentLayout.setVisibility(VISIBLE);
		} else {
			contentLayout.setVisibility(GONE);
		}

	}

	/**
	 * Hides only the spinner. The error and content panes keep their visibility.
	 */
	public void hideLoading() {
		loadingView.setVisibility(GONE);
	}

	public void showMessageRes(int messageId) {
		loadingView.setVisibility(GONE);
		iconView.setVisibility(View.GONE);
		errorView.setVisibility(VISIBLE);
		messageView.setText(messageId);
		contentLayout.setVisibility(GONE);
	}

	public void showMessageWithContent(String message) {
		loadingView.setVisibility(GONE);
		iconView.setVisibility(View.GONE);
		errorView.setVisibility(VISIBLE);
		messageView.setText(message);
		contentLayout.setVisibility(VISIBLE);
	}

	public void showRetry(boolean showContent) {
		loadingView.setVisibility(GONE);
		errorView.setVisibility(VISIBLE);
		// A new listener object is created on every call.
		errorView.setOnClickListener(new RetryClickListener(this));
		if (showContent) {
			contentLayout.setVisibility(VISIBLE);
		} else {
			contentLayout.setVisibility(GONE);
		}
	}

	public void showRetryWithContent(boolean showContent, boolean isNodata) {
		loadingView.setVisibility(GONE);
		errorView.setVisibility(VISIBLE);
		errorView.setOnClickListener(new RetryWithContentClickListener(this));
		if (showContent) {
			contentLayout.setVisibility(VISIBLE);
		} else {
			contentLayout.setVisibility(GONE);
		}
	}

	public RetryListener getRetryListener() {
		return retryListener;
	}

	public void setRetryListener(RetryListener retryListener) {
		this.retryListener = retryListener;
	}

}
