/*
 * A popup that closes itself after a delay: each show method queues a CLOSE_DELAY_MESSAGE for
 * PopupHandler, which dismisses the window. A click on the content view removes pending messages
 * and dismisses at once. The second constructor also positions the content's banner view.
 */
package com.letv.jrspphoneclient.media;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.UiUtil;

public class PlayerPopupWindow extends PopupWindow implements View.OnClickListener {

    protected static final int CLOSE_DELAY_MESSAGE = 0;

    private Handler handler = new PopupHandler(this);

    public PlayerPopupWindow(Context context) {

        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_window, null);

        setContentView(view);

        view.setOnClickListener(this);

        setAnimationStyle(R.style.float_ad_animate);
    }

    public PlayerPopupWindow(View contentView, int width, int height) {

        super(contentView, width, height);
        contentView.setOnClickListener(this);
        setAnimationStyle(R.style.float_ad_animate);

        View view = contentView.findViewById(R.id.banner);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        // Puts the banner 120 dp above the bottom of a full-width 16:9 area: a 1080-px screen
        // gives 1080*9/16 = 607 with integer division, and subtracting dpToPx(120), say 360,
        // leaves 247.
        params.topMargin = (UiUtil.getScreenWidth(contentView.getContext()) * 9 / 16) - (UiUtil.dpToPx(120));

        view.setLayoutParams(params);

    }

    public void cancelAutoDismiss() {

        handler.removeMessages(CLOSE_DELAY_MESSAGE);
        dismiss();
    }

    public void scheduleDismiss(long delay) {

        // Each call queues another message without removing earlier ones; cancelAutoDismiss
        // removes all pending ones.
        handler.sendEmptyMessageDelayed(CLOSE_DELAY_MESSAGE, delay);
    }

    @Override
    public void onClick(View v) {

        cancelAutoDismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {

        super.showAsDropDown(anchor);
        scheduleDismiss(4000L);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        super.showAsDropDown(anchor, xoff, yoff);
        scheduleDismiss(4000L);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        super.showAtLocation(parent, gravity, x, y);
        // Drop-down shows close after 4000 ms, and located shows after 3500 ms.
        scheduleDismiss(3500L);
    }
}
