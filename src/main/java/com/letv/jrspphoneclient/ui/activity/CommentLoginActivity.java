/*
 * Maps each provider button to a provider name, gets that provider from LoginFactory and starts it
 * with this activity as its LoginCallback. A flag plus a delayed MSG_RELEASE on the handler form
 * the guard. Each callback ends the guard through releaseGuard, and success also closes the
 * screen. SDK activity results and onResume are forwarded to whichever provider was started last.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.login.LoginCallback;
import com.letv.jrspphoneclient.login.LoginFactory;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.login.LoginProvider;
import com.letv.jrspphoneclient.login.QqLogin;
import com.letv.jrspphoneclient.login.WeiboLoginManager;
import com.letv.jrspphoneclient.util.DeviceUtils;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * Sign-in before commenting, with the same providers as the login screen. It finishes once signed
 * in, back to the comment the user was writing. A provider tap is ignored while another sign-in
 * is under way; the guard clears when that one ends, or after a while if it never answers.
 */
public class CommentLoginActivity extends BaseActivity implements View.OnClickListener,
        LoginCallback {
    /** How long a sign-in that never answers keeps the buttons locked. */
    private static final long LOGIN_GUARD_MS = 3000L;
    static final int MSG_RELEASE = 0;

    /**
     * Nothing in this class sets it back to false; it is released only through MSG_RELEASE.
     */
    boolean loginInProgress = false;
    private final Handler handler = new CommentLoginHandler(this);
    private LoginProvider loginProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_login);
        findViewById(R.id.comment_login_sina).setOnClickListener(this);
        findViewById(R.id.comment_login_tencent_weibo).setOnClickListener(this);
        findViewById(R.id.comment_login_qq).setOnClickListener(this);
        findViewById(R.id.comment_login_weixin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps while the guard is up are dropped without feedback.
        if (loginInProgress) {
            return;
        }
        String provider;
        switch (v.getId()) {
            case R.id.comment_login_sina:
                provider = "weibo";
                break;
            case R.id.comment_login_tencent_weibo:
                provider = "tencentweibo";
                break;
            case R.id.comment_login_qq:
                provider = "qq";
                break;
            case R.id.comment_login_weixin:
                // WeChat sign-in needs its app, as on the login screen.
                if (!DeviceUtils.isAppInstalled(this, "com.tencent.mm")) {
                    // The guard is not raised, so another provider can be chosen at once.
                    UiUtil.showToastRes(R.string.not_installed_weixin);
                    return;
                }
                provider = "weixin";
                break;
            default:
                // An unknown view raises no guard and starts no sign-in.
                return;
        }
        // The guard and timer go up before login(), so a callback made during login() finds the
        // timer to cancel. Tapped at 0 ms with no answer, the release comes at 3000 ms.
        loginInProgress = true;
        handler.sendEmptyMessageDelayed(MSG_RELEASE, LOGIN_GUARD_MS);
        // This replaces the provider of any earlier attempt; only this one receives activity
        // results and onResume.
        loginProvider = LoginFactory.getInstance(this).getProvider(provider);
        loginProvider.login(this);
    }

    /** The Weibo and QQ SDKs answer through the activity result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other providers get no activity results here.
        if (loginProvider instanceof WeiboLoginManager) {
            ((WeiboLoginManager) loginProvider).onActivityResult(requestCode, resultCode, data);
        } else if (loginProvider instanceof QqLogin) {
            ((QqLogin) loginProvider).onActivityResult(requestCode, resultCode, data);
        }
    }

    /** As on the login screen: a Tencent Weibo web sign-in's token is read back on return. */
    @Override
    protected void onResume() {
        super.onResume();
        if (loginProvider != null) {
            loginProvider.onResume();
        }
    }

    private void releaseGuard() {
        // Dropping the pending timed release first keeps it from ending a later attempt's guard.
        // Cancelled at 1000 ms and tapped again at 1500 ms, the old message would otherwise fire
        // at 3000 ms, 1500 ms into the new sign-in.
        handler.removeMessages(MSG_RELEASE);
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        releaseGuard();
        finish();
    }

    @Override
    public void onCancel() {
        releaseGuard();
    }

    @Override
    public void onError() {
        releaseGuard();
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onDestroy() {
        // A pending release is removed and the current provider released before the activity goes.
        handler.removeMessages(MSG_RELEASE);
        if (loginProvider != null) {
            loginProvider.release();
        }
        super.onDestroy();
    }
}
