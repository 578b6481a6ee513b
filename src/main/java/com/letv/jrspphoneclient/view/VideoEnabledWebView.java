package com.letv.jrspphoneclient.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * WebView subclass that has support for HTML5 video in fullscreen mode.</br>
 * <b>Important</b>: This WebView expects a VideoChromeClient as its chrome client.
 */
public class VideoEnabledWebView extends WebView {

	/** The VideoEnabledWebView's ChromeClient, kept when it is set through setWebChromeClient. */
	VideoChromeClient chromeClient;
	/**
	 * Guards against registering the bridge more than once.
	 */
	private boolean jsInterfaceAdded = false;

	public VideoEnabledWebView(final Context context) {
		super(context);
	}

	public VideoEnabledWebView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoEnabledWebView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The bridge is registered as "_VideoEnabledWebView" before the first load, so page script can
	 * reach it.
	 */
	private void addJsInterface() {
		if (!jsInterfaceAdded) {
			addJavascriptInterface(new VideoJsBridge(this),"_VideoEnabledWebView");
			jsInterfaceAdded = true;
		}
	}
	/**
	 * Every load entry point registers the bridge first.
	 */
	@Override
	public void loadData(final String data, final String mimeType, final String encoding) {
		addJsInterface();
		super.loadData(data, mimeType, encoding);
	}

	@Override
	public void loadDataWithBaseURL(final String baseUrl, final String data, final String mimeType, final String encoding, final String historyUrl) {
		addJsInterface();
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	@Override
	public void loadUrl(final String url) {
		addJsInterface();
		super.loadUrl(url);
	}

	@Override
	public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
		addJsInterface();
		super.loadUrl(url, additionalHttpHeaders);
	}
	/**
	 * Set the client for this WebView. Enables JavaScript and keeps the client if it is a VideoChromeClient.
	 * @param client	The WebChromeClient.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void setWebChromeClient(final WebChromeClient client) {
		// Script is enabled with any client, since the page must run script to call the bridge.
		getSettings().setJavaScriptEnabled(true);

		// Other client types leave the previously kept chromeClient in place, and hideVideo keeps
		// acting on that one.
		if (client instanceof VideoChromeClient) {
			this.chromeClient = (VideoChromeClient) client;
		}

		super.setWebChromeClient(client);
	}
}
