/*
 * Declining the suggested update clears UpdateManager.updating, closes the dialog and, if the
 * owner has a listener, calls its onSuggestUpdate.
 */
package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class SuggestUpdateCancelListener implements
DialogInterface.OnClickListener {
    final UpdateManager owner;
    SuggestUpdateCancelListener(UpdateManager updateManager) {
        owner = updateManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.updating = false;
        dialog.dismiss();
        if (owner.listener != null) {
            owner.listener.onSuggestUpdate();
        }
    }
}
