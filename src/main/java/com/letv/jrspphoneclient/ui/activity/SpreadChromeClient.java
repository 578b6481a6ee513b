/*
 * Mirrors the WebView's load progress, from 0 to 100, onto SpreadActivity's progress bar each time
 * the page reports a change.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SpreadChromeClient extends WebChromeClient {
        final SpreadActivity spreadActivity;

        SpreadChromeClient(SpreadActivity spreadActivity) {
            this.spreadActivity = spreadActivity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            spreadActivity.progressBar.setProgress(newProgress);
        }
    }
