/*
 * Dismisses the dialog and clears UpdateManager's static updating flag, then calls onForceUpdate
 * on the callback if one is set.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {

    final UpdateManager owner;

    UpdateLaterListener(UpdateManager owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.updating = false;
        dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onForceUpdate();
        }
    }
}
