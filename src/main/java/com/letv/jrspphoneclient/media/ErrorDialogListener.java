/*
 * Whichever dialog button is pressed, calls the controller's play notification with not-playing
 * and position 0.
 */
package com.letv.jrspphoneclient.media;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener
{
    final FullScreenPlayerController owner;

    ErrorDialogListener(FullScreenPlayerController controller)
    {
        owner = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.notifyPlayCallback(false, 0);
    }
}
