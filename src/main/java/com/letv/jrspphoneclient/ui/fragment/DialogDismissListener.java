/*
 * Negative-button handler for the logout dialog; it only dismisses the dialog and leaves the login
 * state unchanged.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final UserCenterFragment fragment;

    DialogDismissListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
