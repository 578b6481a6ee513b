/*
 * Keeps a like state for each video id in the like table. save and delete queue tasks on the DAO
 * thread, while setLike, getLikeStatus and getAll use the database on the caller's thread. Every
 * public method is synchronized on the DAO. setLike treats -1 as removing the row and 1 or 2 as
 * inserting or updating is_like; getLikeStatus returns -1 when no row exists, the same value
 * setLike uses for removal.
 */
package com.letv.jrspphoneclient.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.data.Record;

import java.util.ArrayList;
import java.util.List;

public class LikeDao extends BaseDao<Record> {

    public final static String TABLE_NAME = "like";
    public final static String COLUMN_ID = "id";
    public final static String COLUMN_VID = "vid";
    public final static String COLUMN_IS_LIKE = "is_like";

    private static LikeDao instance;

    public LikeDao(Context context) {
        super(context);
    }

    public static LikeDao getInstance() {
        if (instance == null) {
            instance = new LikeDao(MyApplication.getInstance());
        }
        return instance;
    }

    @Override
    public synchronized void save(Record item) {
        LikeSaveTask task = new LikeSaveTask(this, item);
        super.post(task);
    }

    @Override
    public synchronized void delete(String vid) {
        LikeDeleteTask task = new LikeDeleteTask(this, vid);
        super.post(task);
    }

    /**
     * The tasks called inside open the database again, raising the count to 2, so the connection
     * stays open until the final closeDatabase. Values other than -1, 1 and 2 change nothing.
     */
    public synchronized void setLike(String vid, int isLike) {
        SQLiteDatabase db = openDatabase();
        // Every branch runs now on the calling thread, so calls take effect in their order.
        switch (isLike) {
        case -1:
            // delete
            new LikeDeleteTask(this, vid).run();
            break;

        case 1:
        case 2:
            // insert or change record
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where vid=?",
                    new String[] { String.valueOf(vid) });
            // With no row yet, a new record is inserted through LikeSaveTask; otherwise only
            // is_like is updated in place.
            if (cursor.getCount() == 0) {
                cursor.close();
                Record record = new Record();
                record.setLikeState(isLike);
                record.setVid(vid);
                new LikeSaveTask(this, record).run();
            } else {
                ContentValues values = new ContentValues();
                values.put(COLUMN_VID, vid);
                values.put(COLUMN_IS_LIKE, isLike);
                db.update(TABLE_NAME, values, COLUMN_VID + "=?", new String[] { vid });
                cursor.close();
            }
            break;

        default:
            break;
        }
        closeDatabase();
    }

    public synchronized int getLikeStatus(String vid) {
        SQLiteDatabase db = openDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where vid=?",
                new String[] { String.valueOf(vid) });
        // -1 stands for no stored state.
        if (cursor.getCount() == 0) {
            closeDatabase();
            cursor.close();
            return -1;
        } else {
            cursor.moveToNext();
            // Column 2 is read as is_like; only the first matching row is used.
            int isLike = cursor.getInt(2);
            closeDatabase();
            cursor.close();
            return isLike;
        }
    }

    @Override
    public synchronized void clear() {
    }

    /**
     * vid holds the vid and likeState holds is_like, with the highest id first.
     */
    public synchronized List<Record> getAll() {
        // Reads on the calling thread, so it may miss saves still queued on the DAO thread.
        List<Record> list = new ArrayList<Record>();
        Cursor cursor = openDatabase().rawQuery(
                "select * from " + TABLE_NAME + " order by " + COLUMN_ID + " DESC", null);
        while (cursor.moveToNext()) {
            Record record = new Record();
            record.setVid(cursor.getString(1));
            record.setLikeState(cursor.getInt(2));
            list.add(record);
        }
        closeDatabase();
        cursor.close();
        return list;
    }
}
