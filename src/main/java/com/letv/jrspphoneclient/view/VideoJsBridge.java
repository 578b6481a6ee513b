/*
 * Object that VideoEnabledWebView registers as a JavaScript interface. Page script calling
 * hideVideo posts HideVideoTask to the main looper, since bridge calls arrive off the UI thread.
 */
package com.letv.jrspphoneclient.view;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public class VideoJsBridge {
	final VideoEnabledWebView webView;

	public VideoJsBridge(VideoEnabledWebView webView) {
		this.webView = webView;
	}
	@JavascriptInterface
	public void hideVideo() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new HideVideoTask(this));
	}
}
