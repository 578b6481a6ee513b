package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;

/**
 * Paging footer whose state is LOADING, NO_MORE or NET_ERROR.
 */
public class LoadingFooterView extends FrameLayout {

	private TextView footerText;
	private ProgressBar progressBar;
	// 锁定时 isNoMore() 始终返回 false
	private boolean locked = false;

	private LoadState state = LoadState.LOADING;
	private OnClickListener retryListener;

	public LoadingFooterView(Context context) {
		this(context, null);
	}

	public LoadingFooterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingFooterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.loading_footer, this);
		footerText = (TextView) findViewById(R.id.loading_footer_title);
		progressBar = (ProgressBar) findViewById(R.id.loading_footer_progress);
	}

	public void showNoMore() {
		progressBar.setVisibility(View.GONE);
		footerText.setText(R.string.pull_to_refresh_loading_nomore);
		state = LoadState.NO_MORE;
		// The listener is cleared so tapping the footer after the end does not trigger a retry.
		setOnClickListener(null);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void showLoading() {
		state = LoadState.LOADING;
		footerText.setText(R.string.pull_to_refresh_loading);
		// This makes the footer visible again, which also ends a GONE-based end state in isNoMore().
		setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		setOnClickListener(null);
	}

	public void showRetry() {
		state = LoadState.NET_ERROR;
		footerText.setText(R.string.retry_loading);
		progressBar.setVisibility(View.GONE);
		// Only the error state is clickable. A listener set later takes effect on the next
		// showRetry call.
		setOnClickListener(retryListener);
	}

	/**
	 * The result is true when there is no more data or the footer is GONE. It is always false
	 * while locked.
	 */
	public boolean isNoMore() {
		if (!locked) {
			return state == LoadState.NO_MORE
					|| this.getVisibility() == View.GONE;
		} else {
			return false;
		}
	}

	public void setOnRetryListener(OnClickListener listener) {
		this.retryListener = listener;
	}

	/**
	 * true lets the list page on by itself until the footer shows no more: the footer is unlocked,
	 * so isNoMore() tells the end.
	 */
	public void setAutoLoad(boolean autoLoad) {
		setLocked(!autoLoad);
	}

}
