/*
 * Click listener for the exit-confirmation dialog: negative leaves full screen and keeps the
 * player, positive finishes the player, and any other button is ignored.
 */
package com.letv.jrspphoneclient.media;

import android.content.DialogInterface;

import com.letv.jrspphoneclient.ui.fragment.VideoPlayerFragment;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final FullScreenHelper helper;

    final VideoPlayerFragment fragment;

    ConfirmDialogListener(FullScreenHelper helper, VideoPlayerFragment fragment) {

        this.helper = helper;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
        case DialogInterface.BUTTON_NEGATIVE:
            fragment.setFullScreen(false);
            break;
        case DialogInterface.BUTTON_POSITIVE:
            // FullScreenHelper.confirmExit, which uses this listener, stops playback before it
            // shows the dialog.
            fragment.finishPlayer();
            break;

        default:
            break;
        }
    }

}
