/*
 * Rotates the whole view about its pivot, with View.setRotation or a ViewPropertyAnimator, so the
 * image turns together with any background.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An arrow image that turns to a given angle: the main screen's channel panel indicator points
 * down (0) while the panel is closed and up (179) while it is open.
 */
public class RotateImageView extends ImageView {

    /**
     * Animation length in milliseconds.
     */
    private static final long ROTATE_DURATION = 200L;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the image to degrees (clockwise), animated or at once.
     */
    public void rotateTo(int degrees, boolean animate) {
        // Cancelling first stops a turn that is still running, so a quick second call starts from
        // the angle reached and two animations never run at once.
        animate().cancel();
        if (animate) {
            animate().rotation(degrees).setDuration(ROTATE_DURATION).start();
        } else {
            setRotation(degrees);
        }
    }
}
