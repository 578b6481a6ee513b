/*
 * Click listener for the cancel-confirmation dialog: the negative button takes the player fragment
 * out of full screen, and any other button does nothing.
 */
package com.letv.jrspphoneclient.media;

import android.content.DialogInterface;

import com.letv.jrspphoneclient.ui.fragment.VideoPlayerFragment;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final FullScreenHelper helper;

    final VideoPlayerFragment fragment;

    CancelDialogListener(FullScreenHelper helper, VideoPlayerFragment fragment) {

        this.helper = helper;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog built in FullScreenHelper.confirmCancel has only a negative button.
        switch (which) {
        case DialogInterface.BUTTON_NEGATIVE:
            fragment.setFullScreen(false);
            break;
        default:
            break;
        }
    }

}
