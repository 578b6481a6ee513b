package com.letv.jrspphoneclient.view;

import android.view.View;

class PublicLoadRetryListenerA implements View.OnClickListener {
    final PublicLoadLayout layout;

    PublicLoadRetryListenerA(PublicLoadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        if (layout.refreshData != null) {
            layout.refreshData.onRetry();
        }
    }
}
