/*
 * Forwards a click on a view bound to one menu item to FavoriteActivity.onOptionsItemSelected. The
 * MenuItem captured at construction is passed along, so the click acts like selecting that item.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.MenuItem;
import android.view.View;

class FavoriteMenuClickListener implements View.OnClickListener {
    final MenuItem menuItem;
    final FavoriteActivity favoriteActivity;
    
    FavoriteMenuClickListener(FavoriteActivity activity, MenuItem item) {
        super();
        favoriteActivity = activity;
        menuItem = item;
    }
    
    @Override
    public void onClick(View v) {
        favoriteActivity.onOptionsItemSelected(menuItem);
    }
}
