/*
 * Writes one like record by deleting any row with its vid and then inserting the vid and
 * likeState, so each vid has at most one row. save queues it on the DAO thread, while setLike runs
 * it directly inside its own open connection.
 */
package com.letv.jrspphoneclient.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.letv.jrspphoneclient.data.Record;
import com.letv.jrspphoneclient.util.LogUtil;

class LikeSaveTask implements Runnable {

    final LikeDao dao;
    final Record item;

    LikeSaveTask(LikeDao dao, Record item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public void run() {
        SQLiteDatabase db = dao.openDatabase();
        // Logged at error level so each save shows up in the log.
        LogUtil.error("save", "saving " + item.getVid());
        String deleteSql = String.format("delete from %s where %s=?", LikeDao.TABLE_NAME,
                LikeDao.COLUMN_VID);
        db.execSQL(deleteSql, new Object[] { String.valueOf(item.getVid()) });

        String sql = String.format("Select * from %s;", LikeDao.TABLE_NAME);
        Cursor cursor = db.rawQuery(sql, null);

        ContentValues values = new ContentValues();
        values.put(LikeDao.COLUMN_VID, item.getVid());
        values.put(LikeDao.COLUMN_IS_LIKE, item.getLikeState());
        // The Record vid goes to the vid column and the likeState goes to is_like.
        db.insert(LikeDao.TABLE_NAME, null, values);

        dao.closeDatabase();
        cursor.close();
    }

}
