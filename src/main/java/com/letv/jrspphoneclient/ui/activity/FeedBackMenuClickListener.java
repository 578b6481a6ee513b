/*
 * Forwards a click on a view bound to one menu item to FeedBackActivity.onOptionsItemSelected. The
 * MenuItem captured at construction is passed along, so the click acts like selecting that item.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.MenuItem;
import android.view.View;

class FeedBackMenuClickListener implements View.OnClickListener {
    final MenuItem menuItem;
    final FeedBackActivity feedBackActivity;
    
    FeedBackMenuClickListener(FeedBackActivity activity, MenuItem item) {
        super();
        feedBackActivity = activity;
        menuItem = item;
    }
    
    @Override
    public void onClick(View v) {
        feedBackActivity.onOptionsItemSelected(menuItem);
    }
}
