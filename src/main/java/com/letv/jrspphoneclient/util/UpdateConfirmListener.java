/*
 * Dismisses the dialog and starts the update: when version data has already been fetched it begins
 * the download, and otherwise it runs a new version check first.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final UpdateManager owner;

    UpdateConfirmListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 点击立即升级
        dialog.dismiss();
        if (owner.versionInfo != null) {
            owner.startDownloadService();
        } else {
            new VersionCheckTask(owner, owner.context).start();
        }
    }
}
