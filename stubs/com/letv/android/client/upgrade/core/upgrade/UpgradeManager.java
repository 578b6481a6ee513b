/*
 * Small working replacement of the maker's upgrade library: asks the app's server whether a newer
 * version is out (through RecommendApi.checkUpgrade, so the jrsp.server setting applies) and
 * answers the callback on the main thread: setUpgradeState 401 when there is none, 402 when the
 * check fails, else the UpgradeInfo through setUpgradeData, setUpgradeType and upgradeData. The
 * new package downloads through DownLoadFunction into the configured directory once the user
 * agrees on the screen in front: refusing a forced upgrade calls exitApp, a suggested one waits.
 * With no screen in front, only a forced upgrade downloads.
 */
package com.letv.android.client.upgrade.core.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import android.os.Handler;
import android.os.Looper;

import com.letv.android.client.upgrade.bean.UpgradeInfo;
import com.letv.android.client.upgrade.core.service.DownLoadFunction;
import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Detail;
import com.letv.jrspphoneclient.parser.UpgradeParser;

public class UpgradeManager {

    private static final int STATE_NO_UPDATE = 401;
    private static final int STATE_FAILED = 402;
    private static final int TYPE_SUGGEST = 1;
    private static final int TYPE_FORCE = 2;

    private static UpgradeManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    /**
     * @param checkType who asks (CheckUpgradeController)
     * @param flag handed back as the last argument of setUpgradeType and upgradeData
     */
    public void upgrade(final UpgradeCallBack callback, int checkType, final int flag) {
        new Thread("Upgrade check") {
            @Override
            public void run() {
                final PlayEvent<Detail> event = RecommendApi.checkUpgrade(new UpgradeParser());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer(callback, event, flag);
                    }
                });
            }
        }.start();
    }

    private void answer(UpgradeCallBack callback, PlayEvent<Detail> event, int flag) {
        Detail detail = event.getType() == PlayEvent.TYPE_RESULT ? event.getResult() : null;
        if (detail == null) {
            callback.setUpgradeState(STATE_FAILED);
        } else if (!detail.isUpgrade()) {
            callback.setUpgradeState(STATE_NO_UPDATE);
        } else {
            UpgradeInfo info = new UpgradeInfo(detail.getUpgradeType(), detail.getUpgradeLink(), detail.getVersion());
            int type = "force".equals(info.getUpgradeType()) ? TYPE_FORCE : TYPE_SUGGEST;
            callback.setUpgradeData(info);
            callback.setUpgradeType(type, flag);
            callback.upgradeData(info, type, flag);
            Activity screen = DownLoadFunction.getInstance(null).getForegroundActivity();
            if (screen != null) {
                ask(screen, callback, info, type);
            } else if (type == TYPE_FORCE) {
                download(info);
            }
        }
    }

    private void ask(Activity screen, final UpgradeCallBack callback, final UpgradeInfo info, int type) {
        final boolean force = type == TYPE_FORCE;
        new AlertDialog.Builder(screen).setMessage(force ? "需要升级到 " + info.getVersion() + " 才能继续使用"
                        : "新版本 " + info.getVersion() + " 可以升级")
                .setCancelable(!force)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        download(info);
                    }
                }).setNegativeButton(force ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (force) {
                            callback.exitApp();
                        }
                    }
                }).show();
    }

    private void download(UpgradeInfo info) {
        if (info.getUrl() != null && info.getUrl().length() > 0) {
            DownLoadFunction.getInstance(null).download(info.getUrl(), "upgrade-" + info.getVersion() + ".apk");
        }
    }
}
