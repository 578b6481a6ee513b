/*
 * Hosts a page in VideoEnabledWebView together with VideoChromeClient, which is given the page
 * layout, the video layout and the progress bar and handles the page's full-screen video.
 * FullScreenToggleListener hears its switches. The intent supplies the url and title and may mark
 * a push click, which is reported in onCreate. Lifecycle calls are passed on to the web view, so
 * it pauses, resumes and is destroyed with the activity.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Program;
import com.letv.jrspphoneclient.push.PushStatistics;
import com.letv.jrspphoneclient.view.VideoChromeClient;
import com.letv.jrspphoneclient.view.VideoEnabledWebView;

/**
 * Opens a video's source page (extras "url" and "title") in a web view that can show the page's
 * HTML5 video full screen. Close finishes, reload reloads the page; back leaves full screen first,
 * then goes back in the page's history.
 */
public class PlayActivityFroWebView extends BaseActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    VideoEnabledWebView webView;
    private VideoChromeClient chromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_web);
        // The layout carries its own title and its close and reload buttons in place of the action
        // bar.
        getSupportActionBar().hide();
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (getIntent().getBooleanExtra("from_push_notification", false)) {
            // Opened from a page push: the click on the notification counts here.
            PushStatistics.reportPushClick((Program) getIntent().getSerializableExtra("push_extra"));
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.web_title)).setText(title);
        findViewById(R.id.web_close).setOnClickListener(new PlayActivityCloseListener(this));
        findViewById(R.id.web_reload).setOnClickListener(new PlayReloadClickListener(this));

        webView = (VideoEnabledWebView) findViewById(R.id.web_view);
        // Links open inside this web view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        chromeClient = new VideoChromeClient(findViewById(R.id.web_page_layout),
                (ViewGroup) findViewById(R.id.web_video_layout),
                (ProgressBar) findViewById(R.id.web_progress));
        chromeClient.setToggleListener(new FullScreenToggleListener(this));
        webView.setWebChromeClient(chromeClient);
        // Without a url the view stays blank, but the screen still opens.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in this order, so back leaves a full-screen video before it touches the page
        // history or the activity.
        if (chromeClient.isVideoFullscreen()) {
            chromeClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        // The web view pauses before the activity does and resumes after it, so the page is paused
        // while the screen is hidden.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Hidden, then destroyed before the activity goes; the web view cannot be used afterwards.
        webView.setVisibility(View.GONE);
        webView.destroy();
        super.onDestroy();
    }
}
