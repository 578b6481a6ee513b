/*
 * Stores favorite video ids in the favorite table. save, add, delete and clear wrap their work in
 * task objects and queue it on the shared DAO thread, so they return at once. isFavorite and
 * getAll read on the calling thread and may not yet see writes still waiting in the queue.
 */
package com.letv.jrspphoneclient.database;

import android.content.Context;
import android.database.Cursor;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.data.Config;
import com.letv.jrspphoneclient.data.PagedList;

public class FavoriteDao extends BaseDao<Config> {
    
    public final static String TABLE_NAME = "favorite";
    public final static String COLUMN_ID = "id";
    public final static String COLUMN_VID = "vid";
    
    private static FavoriteDao instance;
    
    public FavoriteDao(Context context) {
        super(context);
    }
    
    /**
     * Built on first use from the application instance.
     */
    public static FavoriteDao getInstance() {
        if (instance == null) {
            instance = new FavoriteDao(MyApplication.getInstance());
        }
        return instance;
    }
    
    @Override
    public void save(Config item) {
        FavoriteSaveTask task = new FavoriteSaveTask(this, item);
        super.post(task);
    }
    
    @Override
    public void delete(String vid) {
        FavoriteDeleteTask task = new FavoriteDeleteTask(this, vid);
        super.post(task);
    }

    @Override
    public void clear() {
        FavoriteClearTask task = new FavoriteClearTask(this);
        super.post(task);
    }
    
    /**
     * Config's vid carries the video id.
     */
    public void add(String vid) {
        Config config = new Config();
        config.setVid(vid);
        save(config);
    }
    
    public boolean isFavorite(String vid) {
            // Any number of matching rows counts as a favorite. String.valueOf turns a null vid
            // into the text "null".
            Cursor cursor = openDatabase().rawQuery(
                    "select vid from " + TABLE_NAME
                            + " where vid = ?", new String[] { String.valueOf(vid) });
            if (cursor.getCount() == 0) {
                cursor.close();
                closeDatabase();
                return false;
            }
            cursor.close();
            closeDatabase();
            return true;
    }

    public PagedList getAll() {
        PagedList list = new PagedList();
        // Newest rows come first, ordered by id descending; column 1 is read as the vid, after id
        // in column 0.
        Cursor cursor = openDatabase().rawQuery("select * from " + TABLE_NAME + " order by " + COLUMN_ID + " DESC", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(1));
        }
        closeDatabase();
        cursor.close();
        return list;
    }
}
