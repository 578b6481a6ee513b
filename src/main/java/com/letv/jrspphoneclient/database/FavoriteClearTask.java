/*
 * Deletes every row of the favorite table; FavoriteDao.clear queues it on the DAO thread.
 */
package com.letv.jrspphoneclient.database;

import android.database.sqlite.SQLiteDatabase;

class FavoriteClearTask implements Runnable {

    final FavoriteDao dao;
    
    FavoriteClearTask(FavoriteDao favoriteDao) {
        this.dao = favoriteDao;
    }
    
    @Override
    public void run() {
        SQLiteDatabase db = dao.openDatabase();
        String sql = String.format("delete from %s ", FavoriteDao.TABLE_NAME);
        db.execSQL(sql);
        dao.closeDatabase();
    }

}
