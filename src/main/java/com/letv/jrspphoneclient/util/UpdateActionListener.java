/*
 * Dismisses the update dialog and reports the upgrade type already stored on UpdateManager to its
 * callback: force, suggest, or anything else as no update.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class UpdateActionListener implements DialogInterface.OnClickListener {

    final UpdateManager owner;

    UpdateActionListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // owner.versionInfo and its upgrade type must be non-null here, since equals is called on
        // the type; a null listener means nothing is reported.
        if (owner.versionInfo.getUpgradeType().equals("force")) {
            // 强制升级
            // 回调forceupdate
            if (owner.listener != null) {
                owner.listener.onForceUpdate();
            }
        } else if (owner.versionInfo.getUpgradeType().equals("suggest")) {
            // 建议升级
            if (owner.listener != null) {
                owner.listener.onSuggestUpdate();
            }
        } else {
            if (owner.listener != null) {
                owner.listener.onNoUpdate();
            }
        }
    }
}
