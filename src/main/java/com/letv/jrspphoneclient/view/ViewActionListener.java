package com.letv.jrspphoneclient.view;

import android.view.View;

/**
 * Clicks on MyActionBar's icons: the left one calls onShow, the right one onHide.
 */
public interface ViewActionListener {

    void onShow(View view);

    void onHide(View view);
}
