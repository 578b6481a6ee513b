/*
 * Keeps SpreadActivity's link navigation inside its own WebView and drives the progress bar. The
 * bar is shown and reset to zero when a page starts and hidden when it finishes, with
 * SpreadChromeClient filling in the progress between.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SpreadWebViewClient extends WebViewClient {
        final SpreadActivity spreadActivity;

        SpreadWebViewClient(SpreadActivity spreadActivity) {
            this.spreadActivity = spreadActivity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link in this WebView instead of
            // handing it to a browser app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            spreadActivity.progressBar.setVisibility(View.VISIBLE);
            spreadActivity.progressBar.setProgress(0);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            spreadActivity.progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

    }
