/*
 * Reacts to changes in the favorites adapter. It shows the activity's empty view once the count
 * reaches zero, and it stops inline playback whenever a player controller exists.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.database.DataSetObserver;

/** 数据监听 */
class FavoriteDataObserver extends DataSetObserver {
    final FavoriteActivity favoriteActivity;
    
    FavoriteDataObserver(FavoriteActivity activity) {
        super();
        favoriteActivity = activity;
    }
    
    @Override
    public void onChanged() {
        if (favoriteActivity.adapter.getCount() == 0) {
            favoriteActivity.showEmptyView();
        }
        
        if (favoriteActivity.playerController != null) {
            favoriteActivity.playerController.stopPlayback();
        }
        super.onChanged();
    }
}
