/*
 * Dismisses the update dialog and reports onNoUpdate to UpdateManager's callback, if one is set.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateManager owner;

    UpdateCancelListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dismiss happens even when no callback is registered.
        dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onNoUpdate();
        }
    }
}
