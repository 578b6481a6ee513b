/*
 * Full-screen popup, anchored to a given view, with two buttons: one opens the app store page and
 * one opens feedback. The constructor inflates the layout and wires both buttons to one shared
 * PopupClickListener. showDelayed schedules display for when the calling thread's message queue is
 * idle, but only on the second app start. dismissPopup closes the popup.
 */
package com.letv.jrspphoneclient.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.database.AppSettings;

public class FeedbackPopup {

    Context context;
    View anchorView;
    PopupWindow popupWindow;
    View contentView;
    private TextView marketButton;
    private TextView feedbackButton;
    /**
     * One listener instance serves both buttons and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new PopupClickListener(this);

    public FeedbackPopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        createPopup();
    }

    private void bindButtons() {
        marketButton = (TextView) contentView.findViewById(R.id.marketButton);
        feedbackButton = (TextView) contentView.findViewById(R.id.feedbackButton);
        marketButton.setOnClickListener(clickListener);
        feedbackButton.setOnClickListener(clickListener);
    }

    public void createPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_feedback_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Alpha 150 of 255 makes the layout's background partly see-through.
        contentView.getBackground().setAlpha(150);
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
            // A background drawable is set so outside touches and back presses can dismiss the
            // window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        bindButtons();
    }

    public boolean showDelayed() {
        try {
            // Only a start count of exactly 2 schedules the popup. Any exception from the settings
            // read or the scheduling is printed and yields false.
            if (AppSettings.getInstance().getStartCount() == 2) {
                Looper.myQueue().addIdleHandler(new ShowPopupIdleHandler(this));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
