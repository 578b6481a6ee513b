/*
 * The whole full-screen state is videoView and its callback: both are set together in
 * onShowCustomView and cleared together in onHideCustomView, and isVideoFullscreen reads only
 * videoView. Code handling back can ask isVideoFullscreen and then call onHideCustomView, which
 * does nothing when no video is shown.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Chrome client for a VideoEnabledWebView: a page's HTML5 video going full screen is shown in the
 * activity's video layout in place of the page's layout, and the ToggleListener is told each time
 * full screen starts or ends. It also fills the loading bar with the page's progress.
 */
public class VideoChromeClient extends WebChromeClient {
	/**
	 * Hidden with INVISIBLE, not GONE, during full screen, so it keeps its size and position for
	 * when it comes back.
	 */
	private final View nonVideoLayout;
	private final ViewGroup videoLayout;
	private final ProgressBar progressBar;
	private ToggleListener toggleListener;

	/**
	 * Non-null exactly while a video is full screen.
	 */
	private View videoView;
	private CustomViewCallback videoViewCallback;

	public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, ProgressBar progressBar) {
		this.nonVideoLayout = nonVideoLayout;
		this.videoLayout = videoLayout;
		this.progressBar = progressBar;
	}

	public void setToggleListener(ToggleListener toggleListener) {
		this.toggleListener = toggleListener;
	}

	public boolean isVideoFullscreen() {
		return videoView != null;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A second request while one video is shown replaces nothing: the new one is refused.
		if (videoView != null) {
			// The refused request's callback is told at once, so the web view learns that its view
			// was dismissed.
			callback.onCustomViewHidden();
			return;
		}
		videoView = view;
		videoViewCallback = callback;
		nonVideoLayout.setVisibility(View.INVISIBLE);
		// MATCH_PARENT makes the video fill videoLayout.
		videoLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		videoLayout.setVisibility(View.VISIBLE);
		if (toggleListener != null) {
			toggleListener.onToggled(true);
		}
	}

	/**
	 * Ends full screen; called by the web view, by the page's script through the bridge, and on
	 * back. Does nothing when no video is full screen.
	 */
	@Override
	public void onHideCustomView() {
		if (videoView == null) {
			return;
		}
		videoLayout.setVisibility(View.INVISIBLE);
		videoLayout.removeView(videoView);
		nonVideoLayout.setVisibility(View.VISIBLE);
		// The callback is copied to a local and the fields are cleared before it runs, so if it
		// calls onHideCustomView again, the null check returns early.
		CustomViewCallback callback = videoViewCallback;
		videoView = null;
		videoViewCallback = null;
		if (callback != null) {
			callback.onCustomViewHidden();
		}
		if (toggleListener != null) {
			toggleListener.onToggled(false);
		}
	}

	@Override
	public void onProgressChanged(android.webkit.WebView view, int newProgress) {
		if (progressBar != null) {
			progressBar.setProgress(newProgress);
			// At 100 the bar is hidden; any lower value, including a new load starting at 0, shows
			// it again.
			progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
		}
	}
}
