/*
 * Click handler shared by both FeedbackPopup buttons. Each button dismisses the popup if it is
 * showing, then either opens this app's store page or launches the feedback screen; other view ids
 * are ignored.
 */
package com.letv.jrspphoneclient.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ui.activity.FeedBackActivity;

class PopupClickListener implements View.OnClickListener {
    final FeedbackPopup owner;

    PopupClickListener(FeedbackPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.marketButton:
                if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                    owner.popupWindow.dismiss();
                }
                try {
                    // The app's own package name picks its store listing; if nothing handles the
                    // intent, the exception is printed.
                    Uri uri = Uri.parse("market://details?id=" + owner.context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.feedbackButton:
                if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                    owner.popupWindow.dismiss();
                }
                // This cast requires FeedbackPopup to have been built with an Activity context.
                FeedBackActivity.launch((Activity) owner.context);
                break;
            default:
                break;
        }
    }
}
