package com.letv.jrspphoneclient.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Deletes the vid's like row; posted by delete, it runs on the DAO thread after any earlier queued
 * save for it.
 */
class LikeDeleteTask implements Runnable {

    final LikeDao dao;
    final String vid;

    LikeDeleteTask(LikeDao likeDao, String vid) {
        this.dao = likeDao;
        this.vid = vid;
    }

    @Override
    public void run() {
        SQLiteDatabase db = dao.openDatabase();
        String sql = String.format("delete from %s where %s=?", LikeDao.TABLE_NAME,
                LikeDao.COLUMN_VID);
        db.execSQL(sql, new Object[] { String.valueOf(vid) });
        dao.closeDatabase();
    }

}
