/*
 * Main-thread task from VideoJsBridge that tells the web view's stored chrome client, if any, to
 * hide its custom view.
 */
package com.letv.jrspphoneclient.view;

class HideVideoTask implements Runnable {
	final VideoJsBridge bridge;

	HideVideoTask(VideoJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		if (bridge.webView.chromeClient != null) {
			bridge.webView.chromeClient.onHideCustomView();
		}
	}
}
