/*
 * Accepting the suggested update closes the dialog, calls onNoUpdate on the owner's listener if
 * there is one, then starts the owner's download service. The updating flag is left as it is.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class SuggestUpdateConfirmListener implements
DialogInterface.OnClickListener {
    final UpdateManager owner;
    SuggestUpdateConfirmListener(UpdateManager updateManager) {
        owner = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.listener != null)
            owner.listener.onNoUpdate();
        // 启动下载服务
        owner.startDownloadService();
    }
}
