/*
 * Saves one favorite on the DAO thread by deleting any row with the same vid and then inserting a
 * new one. This keeps each vid at most once in the table.
 */
package com.letv.jrspphoneclient.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.letv.jrspphoneclient.data.Config;

class FavoriteSaveTask implements Runnable {
    
    final FavoriteDao dao;
    final Config item;
    
    FavoriteSaveTask(FavoriteDao dao, Config item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public void run() {
        SQLiteDatabase db = dao.openDatabase();
        // Deleting first means saving an existing favorite twice still leaves a single row.
        String deleteSql = String.format("delete from %s where %s=?", FavoriteDao.TABLE_NAME, FavoriteDao.COLUMN_VID);
        db.execSQL(deleteSql, new Object[] { String.valueOf(item.getVid()) });
        
        String sql = String.format("Select * from %s;", FavoriteDao.TABLE_NAME);
        Cursor cursor = db.rawQuery(sql, null);
        
        ContentValues values = new ContentValues();
        values.put(FavoriteDao.COLUMN_VID, item.getVid());
        db.insert(FavoriteDao.TABLE_NAME, null, values);
        
        dao.closeDatabase();
        cursor.close();
    }

}
