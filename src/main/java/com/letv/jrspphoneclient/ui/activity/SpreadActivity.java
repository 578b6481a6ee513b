/*
 * Shows a Quality's url in a web view with scripts enabled, whose page can call back into the app
 * through ShareJavascriptInterface. That interface holds one ShareDialog for the screen.
 * SpreadWebViewClient and SpreadChromeClient are given this activity. The refresh item reloads, up
 * finishes, and back walks the page history first. As the ShareListener, the activity turns each
 * share outcome into a toast.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Quality;
import com.letv.jrspphoneclient.share.ShareDialog;
import com.letv.jrspphoneclient.share.ShareJavascriptInterface;
import com.letv.jrspphoneclient.share.ShareListener;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * The lottery activity's page (extra lottery) in a web view. The page shares through the
 * JavaScript object "jrsp": jrsp.share(json, type) opens the share dialog ("all") or one channel;
 * the results of a channel's share come back here as toasts.
 */
public class SpreadActivity extends BaseActivity implements ShareListener {

    /** The name the page reaches ShareJavascriptInterface by. */
    static final String JS_INTERFACE = "jrsp";

    ProgressBar progressBar;
    private WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no lottery or an empty url, the activity finishes before any view is set, which
        // leaves webView null; onBackPressed and onDestroy check for that.
        Quality lottery = (Quality) getIntent().getSerializableExtra("lottery");
        if (lottery == null || TextUtils.isEmpty(lottery.getUrl())) {
            finish();
            return;
        }
        setContentView(R.layout.activity_spread);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = (ProgressBar) findViewById(R.id.spread_progress);
        webView = (WebView) findViewById(R.id.spread_web_view);
        // Scripts must run for the page to reach the interface added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SpreadWebViewClient(this));
        webView.setWebChromeClient(new SpreadChromeClient(this));
        webView.addJavascriptInterface(new ShareJavascriptInterface(this, new ShareDialog(this)),
                JS_INTERFACE);
        webView.loadUrl(lottery.getUrl());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.spread, menu);
        MenuItem refresh = menu.findItem(R.id.spread_refresh);
        // An item with an action view gets its taps there instead of in onOptionsItemSelected, so
        // MenuItemClickListener takes them.
        if (refresh.getActionView() != null) {
            refresh.getActionView().setOnClickListener(new MenuItemClickListener(this, refresh));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reloads the current page, which after navigation may differ from the lottery
        // url.
        if (item.getItemId() == R.id.spread_refresh) {
            webView.reload();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each outcome shows a toast from string resources through UiUtil.
     */
    @Override
    public void onShareSuccess() {
        UiUtil.showToastRes(R.string.toast_share_success);
    }

    @Override
    public void onShareCancel() {
        UiUtil.showToastRes(R.string.toast_share_cancel);
    }

    @Override
    public void onShareError() {
        UiUtil.showToastRes(R.string.toast_share_error);
    }
}
