/*
 * Forwards a click on a view bound to one menu item to FriendActivity.onOptionsItemSelected, using
 * the MenuItem captured at construction.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.MenuItem;
import android.view.View;

class FriendMenuClickListener implements View.OnClickListener {
    final MenuItem menuItem;
    final FriendActivity friendActivity;
    
    FriendMenuClickListener(FriendActivity activity, MenuItem item) {
        super();
        friendActivity = activity;
        menuItem = item;
    }
    
    @Override
    public void onClick(View v) {
        friendActivity.onOptionsItemSelected(menuItem);
    }
}
