/*
 * Restarts loading in FavoriteActivity by calling start on its shared loadTask each time the
 * attached view is clicked.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class FavoriteButtonClickListener implements View.OnClickListener {
    final FavoriteActivity favoriteActivity;
    
    FavoriteButtonClickListener(FavoriteActivity activity) {
        super();
        favoriteActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
        favoriteActivity.loadTask.start();
    }
}
