package com.letv.jrspphoneclient.util;

import android.content.DialogInterface;

class UpdateCancelListener2 implements
DialogInterface.OnClickListener {
    final UpdateManager owner;
    UpdateCancelListener2(UpdateManager updateManager) {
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
