/*
 * Sign-in screen opened from the splash. Each button fetches a login provider ("weibo",
 * "tencentweibo", "qq", "weixin") and starts it, while a ConfigRequest started on create loads
 * interest groups in the background. A login success or a skip sends MSG_NEXT to WBLoginHandler,
 * which opens the next screen. That screen is InterestChooseActivity when the config has arrived
 * and MainActivity otherwise, so a slow config request sends the user straight to the main screen.
 * Activity results and onResume are forwarded to the current provider.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.login.LoginCallback;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.login.LoginProvider;
import com.letv.jrspphoneclient.login.QqLogin;
import com.letv.jrspphoneclient.login.WeiboLoginManager;
import com.letv.jrspphoneclient.data.GroupList;
import com.letv.jrspphoneclient.model.ConfigRequest;
import com.letv.jrspphoneclient.model.ResultListener;

/**
 * @Description 新浪微博登录界面
 */

public class WBLoginActivity extends NoActionBarActivity implements ResultListener, LoginCallback {
    private ImageView sinaLoginButton;
    private ImageView tencentLoginButton;
    private ImageView qqLoginButton;
    private ImageView weixinLoginButton;
    private TextView skipButton;

    /**
     * Stays null until the ConfigRequest answers; openNextScreen picks its target by whether this
     * is set.
     */
    private GroupList interestData = null;
    private ConfigRequest dataLoader;
    static final int MSG_NEXT = 0x00;
    /**
     * Created on the main thread with the activity, so MSG_NEXT is always handled there.
     */
    Handler handler = new WBLoginHandler(this);

    /**
     * 第三方授权接口
     */
    LoginProvider loginProvider;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Sina Weibo and QQ providers read their SDK's answers from activity results; the
        // others get none from here.
        if (loginProvider != null && loginProvider instanceof WeiboLoginManager) {
            ((WeiboLoginManager) loginProvider).onActivityResult(requestCode, resultCode, data);
        }
        // instanceof is false for null, so this branch needs no separate null test.
        if (loginProvider instanceof QqLogin) {
            ((QqLogin) loginProvider).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wb_login);
        sinaLoginButton = (ImageView) findViewById(R.id.login_sina);
        tencentLoginButton = (ImageView) findViewById(R.id.login_tencent_weibo);
        qqLoginButton = (ImageView) findViewById(R.id.login_qq);
        weixinLoginButton = (ImageView) findViewById(R.id.login_weixin);
        skipButton = (TextView) findViewById(R.id.login_skip);
        // The config request starts before any button is wired, so it runs while the user chooses;
        // its result arrives through onSuccess(int, ResponseBean).
        dataLoader = new ConfigRequest(this);
        dataLoader.setListener(this);
        dataLoader.start();
        sinaLoginButton.setOnClickListener(new SinaLoginClickListener(this));
        tencentLoginButton.setOnClickListener(new TencentLoginClickListener(this));
        qqLoginButton.setOnClickListener(new QqLoginClickListener(this));
        weixinLoginButton.setOnClickListener(new WeixinLoginClickListener(this));
        skipButton.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A TencentWeiboLogin provider reads a web sign-in's token back here.
        if (loginProvider != null) {
            loginProvider.onResume();
        }
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        // Posting MSG_NEXT moves navigation onto the handler's thread, whichever thread the
        // provider reports success on.
        handler.sendEmptyMessage(MSG_NEXT);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError() {

    }

    @Override
    public boolean onFailure() {
        return false;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Whatever is passed, including null, replaces the stored interest data.
     */
    public void setInterestData(int id, GroupList data) {
        interestData = data;
    }

    /**
     * Called from WBLoginHandler on MSG_NEXT. With interest data, InterestChooseActivity starts
     * with it as the "interest_data" extra; otherwise MainActivity starts and that extra is null.
     * The closing finish() keeps this screen off the back stack.
     */
    protected void openNextScreen() {
        if (interestData != null) {
            Intent next = new Intent(WBLoginActivity.this,
                    InterestChooseActivity.class);
            next.putExtra("interest_data", interestData);
            startActivity(next);
        } else {
            Intent next = new Intent(WBLoginActivity.this,
                    MainActivity.class);
            next.putExtra("interest_data", interestData);
            startActivity(next);
        }
        finish();
    }


    @Override
    public void onSuccess(int id, ResponseBean responseBean) {
        // The response is cast to GroupList, so a different ResponseBean type here would throw
        // ClassCastException.
        setInterestData(id, (GroupList) responseBean);
    }

    @Override
    public void onRequestReady(PlayEvent event) {

    }
}
