/*
 * Removes the favorite row for one vid on the DAO thread. The vid is bound as a query argument,
 * and a null vid becomes the text "null".
 */
package com.letv.jrspphoneclient.database;

import android.database.sqlite.SQLiteDatabase;

class FavoriteDeleteTask implements Runnable {
    
    final FavoriteDao dao;
    final String vid;
    
    FavoriteDeleteTask(FavoriteDao favoriteDao, String vid) {
        this.dao = favoriteDao;
        this.vid = vid;
    }

    @Override
    public void run() {
        SQLiteDatabase db = dao.openDatabase();
        String sql = String.format("delete from %s where %s=?", FavoriteDao.TABLE_NAME, FavoriteDao.COLUMN_VID);
        db.execSQL(sql, new Object[] { String.valueOf(vid) });
        dao.closeDatabase();
    }

}
