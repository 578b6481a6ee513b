/*
 * Opens jrsp.db at version 1 and creates the favorite and like tables from the column names the
 * DAOs declare, so the schema and the DAO constants share one source.
 */
package com.letv.jrspphoneclient.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the favorite and like tables. The DAOs read rows by column index, so the column order
 * (id, vid[, is_like]) must stay as it is.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "jrsp.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on databases created at an older version.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + FavoriteDao.TABLE_NAME + " ("
                + FavoriteDao.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + FavoriteDao.COLUMN_VID + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + LikeDao.TABLE_NAME + " ("
                + LikeDao.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + LikeDao.COLUMN_VID + " TEXT, "
                + LikeDao.COLUMN_IS_LIKE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all favorites and likes: both tables are dropped, and onCreate
        // rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS " + FavoriteDao.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + LikeDao.TABLE_NAME);
        onCreate(db);
    }
}
