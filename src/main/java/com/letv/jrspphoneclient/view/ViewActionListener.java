/*
 * Both methods take a View and return nothing, so a click cannot be consumed or refused through
 * them.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;

/**
 * Clicks on MyActionBar's icons: the left one calls onLeftClick, the right one onRightClick.
 */
public interface ViewActionListener {

    void onLeftClick(View view);

    void onRightClick(View view);
}
