/*
 * Loads all favorites from FavoriteDao off the UI thread into activity.favorites, then sends
 * message 0 so the activity's handler shows them.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.database.FavoriteDao;

class FavoriteLoadThread extends Thread {
        final FavoriteActivity activity;

        FavoriteLoadThread(FavoriteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            super.run();
            activity.favorites = FavoriteDao.getInstance()
                    .getAll();
            activity.handler.sendEmptyMessage(0);
        }
    }
