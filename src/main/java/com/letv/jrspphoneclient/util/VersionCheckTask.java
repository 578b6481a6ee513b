/*
 * Runs the upgrade check as a RequestTask whose request comes from RecommendApi and is parsed into
 * a Detail by UpgradeParser. Each result is stored as owner.versionInfo, where the dialog
 * listeners read it. It then leads to the latest-version dialog, an upgrade dialog or onNoUpdate.
 * UpdateManager.updating is cleared on every path except when a suggest or force dialog is shown,
 * which leaves it set.
 */
package com.letv.jrspphoneclient.util;

import android.content.Context;
import android.os.Message;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Detail;
import com.letv.jrspphoneclient.model.RequestTask;
import com.letv.jrspphoneclient.parser.UpgradeParser;

class VersionCheckTask extends RequestTask<Detail> {

    final UpdateManager owner;

    public VersionCheckTask(UpdateManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public PlayEvent<Detail> buildRequest() {
        return RecommendApi.checkUpgrade(new UpgradeParser());
    }

    @Override
    public void onResult(int retType, Detail response) {
        // Stored before any branch, so even a no-upgrade result replaces older version data;
        // response must be non-null.
        owner.versionInfo = response;
        // isUpgrade false counts as no new version. The flag is reset, then the latest-version dialog
        // or onNoUpdate follows.
        if (!response.isUpgrade()) {
            UpdateManager.updating = false;
            if (owner.listener == null) {// 如果回调未定义，提示没有新版本
                owner.showLatestDialog(response);
            } else {// 如果注册了回调方法，则认为没有更新
                owner.listener.onNoUpdate();
            }
        } else { // 判断类型
            // Constant-first comparison tolerates a null type. An unknown type with no callback
            // shows nothing, and ends the check.
            if ("suggest".equals(response.getUpgradeType())) {
                owner.showUpgradeDialog(response);
            } else if ("force".equals(response.getUpgradeType())) {
                owner.showForceUpgradeDialog(response);
            } else {
                UpdateManager.updating = false;
                if (owner.listener != null) {// 如果注册了回调方法，回调noupdate方法
                    owner.listener.onNoUpdate();
                }
            }
        }

    }

    @Override
    public void onError(int reasonCode, String reasonMessage) {
        UpdateManager.updating = false;
        // Error and no-network take the same route: the flag is cleared and message 2 goes to the
        // owner's handler before the base class handles the failure.
        Message msg = new Message();
        msg.what = 2;
        owner.handler.sendMessage(msg);
        super.onError(reasonCode, reasonMessage);
    }

    @Override
    public void onNoNetwork() {
        UpdateManager.updating = false;
        Message msg = new Message();
        msg.what = 2;
        owner.handler.sendMessage(msg);
        super.onNoNetwork();
    }
}
