package com.letv.jrspphoneclient.view;

import android.view.View;

class PublicLoadRetryListenerC implements View.OnClickListener {
    final PublicLoadLayout layout;

    PublicLoadRetryListenerC(PublicLoadLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        if (layout.refreshData != null) {
            layout.refreshData.onRetry();
        }
    }
}
