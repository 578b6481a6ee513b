/*
 * Forwards a click on a view bound to one menu item to MainActivity.onOptionsItemSelected, using
 * the MenuItem captured at construction.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.MenuItem;
import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
    final MenuItem menuItem;
    final MainActivity mainActivity;
    
    MainMenuClickListener(MainActivity activity, MenuItem item) {
        super();
        mainActivity = activity;
        menuItem = item;
    }
    
    @Override
    public void onClick(View v) {
        mainActivity.onOptionsItemSelected(menuItem);
    }
}
