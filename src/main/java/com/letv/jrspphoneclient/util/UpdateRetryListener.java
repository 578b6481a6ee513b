/*
 * Dismisses the dialog and restarts the download through startDownloadService; unlike
 * UpdateConfirmListener it does not check versionInfo first.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class UpdateRetryListener implements DialogInterface.OnClickListener {

    final UpdateManager owner;

    UpdateRetryListener(UpdateManager owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 重新下载
        owner.startDownloadService();
    }
}
