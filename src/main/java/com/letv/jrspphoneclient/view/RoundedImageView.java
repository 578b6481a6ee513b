/*
 * Clips its drawing to a circle centred in the view whose radius is half the shorter side. A
 * 200×120 view gets a circle of radius 60 centred at (100, 60), and the parts outside it are left
 * undrawn.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cut to the largest circle that fits in it (the user's
 * avatar).
 */
public class RoundedImageView extends ImageView {

    /**
     * Reused on every frame so onDraw allocates nothing; reset clears the previous circle first.
     */
    private final Path clipPath = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring to that count limits the clip to this view's own drawing.
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
