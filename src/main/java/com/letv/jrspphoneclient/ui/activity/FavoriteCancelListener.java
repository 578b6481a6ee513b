/*
 * Dialog button handler for FavoriteActivity that only dismisses the dialog, leaving the favorites
 * list, the stored data and the adapter untouched.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.DialogInterface;

class FavoriteCancelListener implements DialogInterface.OnClickListener {
    final FavoriteActivity favoriteActivity;
    
    FavoriteCancelListener(FavoriteActivity activity) {
        super();
        favoriteActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
