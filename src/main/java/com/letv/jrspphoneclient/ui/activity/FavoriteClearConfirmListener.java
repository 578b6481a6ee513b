/*
 * Dialog button handler that empties favorites in three places: the activity's in-memory list, the
 * items of its loaded data and the FavoriteDao store. It then tells the adapter the data changed
 * and closes the dialog.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.DialogInterface;

import com.letv.jrspphoneclient.database.FavoriteDao;

class FavoriteClearConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteActivity favoriteActivity;
    
    FavoriteClearConfirmListener(FavoriteActivity activity) {
        super();
        favoriteActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        favoriteActivity.favoriteList.clear();
        favoriteActivity.favoriteData.getItems().clear();
        FavoriteDao.getInstance().clear();
        favoriteActivity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
