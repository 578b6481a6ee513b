/*
 * Launch screen. On create it bumps the start count, logs a greeting on the database thread, sends
 * an optional push broadcast and starts a lottery task and possibly a refresh task. Each time it
 * resumes it queues a message through SplashHandler that fires one second later. That message
 * opens either the login screen, after a launcher shortcut is requested, or the main screen.
 * Pausing removes those queued messages, so leaving before the second elapses cancels the jump and
 * the next resume queues it again. Back presses are ignored.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.database.BaseDao;
import com.letv.jrspphoneclient.spread.SpreadChecker;
import com.letv.jrspphoneclient.model.LotteryResultListener;
import com.letv.jrspphoneclient.model.LotteryTask;
import com.letv.jrspphoneclient.model.RefreshTask;
import com.letv.jrspphoneclient.util.AppConfig;
import com.letv.jrspphoneclient.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends Activity {
    /**
     * Built with the activity on the main thread, so its delayed messages are handled there.
     */
    Handler handler = new SplashHandler(this);
    protected static final int MSG_FINISH = 0x01;
    protected static final int MSG_LOGIN = 0x03;
    protected static final int MSG_MAIN = 0x00;
    /**
     * Broadcast action that launchers listen for to add a home-screen shortcut.
     */
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private LotteryTask launchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Counts the starts; FeedbackPopup shows on the second.
        AppSettings.getInstance().increaseStartCount();
        LogUtil.debug("uuid", AppConfig.uuid);
        BaseDao.getDaoThread().post(new ClipsLogRunnable(this));
        sendPushBroadcast();
        launchTask = new LotteryTask(this);
        launchTask.setListener(new LotteryResultListener());
        launchTask.start();

        // The refresh task runs only when SpreadChecker.isInstallReported() returns false.
        if (!SpreadChecker.getInstance().isInstallReported()) {
            new RefreshTask(this).start();
        }
    }

    private void createLauncherShortcut() {
        // 1.添加创建shut cut界面跳转入口
        Intent launcherIntent = new Intent();
        // The shortcut points back at this activity, so tapping it starts the app through the
        // splash screen again.
        launcherIntent.setComponent(new ComponentName(getPackageName(), SplashActivity.class.getName()));
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcherIntent.setAction("android.intent.action.MAIN");
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // 2.设置shut cut
        Intent shortcut = new Intent(ACTION_INSTALL_SHORTCUT);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent); // 设置跳转入口
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        shortcut.putExtra("duplicate", false); // 设置是否重复创建
        sendBroadcast(shortcut);
    }

    private void sendPushBroadcast() {
        if (JrspConfig.isPushEnabled()) {
            Intent service = new Intent();
            service.setAction("com.letv.jrspphoneclient.action.PUSH");
            sendBroadcast(service);
        }
    }

    protected void openMain() {
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        // finish() takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    protected void openLogin() {
        Intent weiboLogin = new Intent(SplashActivity.this,
                WBLoginActivity.class);
        startActivity(weiboLogin);
        // As in openMain, the splash closes once the next screen is started.
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dropping both delayed messages stops a paused splash from opening a screen in the
        // background. Because onResume queues a fresh message each time, a pause and resume would
        // otherwise leave two pending.
        handler.removeMessages(SplashActivity.MSG_MAIN);
        handler.removeMessages(SplashActivity.MSG_LOGIN);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppSettings appSettings = AppSettings.getInstance();
        // The route is decided again on every resume, and the 1000 ms delay keeps the splash
        // visible for about a second first.
        if (appSettings.shouldCreateShortcut()) {
            createLauncherShortcut();
            handler.sendEmptyMessageDelayed(MSG_LOGIN, 1000);
        } else {
            handler.sendEmptyMessageDelayed(MSG_MAIN, 1000);
        }
        MobclickAgent.onResume(this);
    }

    /**
     * With no call to super, Back neither finishes the splash nor leaves it; only the queued
     * message moves on.
     */
    @Override
    public void onBackPressed() {
        // silent for launcher activity
    }
}
