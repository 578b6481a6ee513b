/*
 * Base class for table DAOs. Every subclass shares one low-priority background thread for queued
 * writes and one reference-counted connection held by DatabaseManager. Subclasses queue work with
 * post, and must pair each openDatabase with exactly one closeDatabase so the shared connection is
 * closed when the last user releases it.
 */
package com.letv.jrspphoneclient.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.core.http.ResponseBean;

/**
 * 所有数据库操作类父类
 */
public abstract class BaseDao<T extends ResponseBean> {
    
    /**
     * Created and started once, when the class is first loaded. An exception escaping a task is
     * only printed and ends the thread's loop.
     */
    protected static final DaoThread daoThread;

    static {
        daoThread = new DaoThread();
        daoThread.setName("dao-thread");
        // One step below normal priority, so database work yields to the UI thread.
        daoThread.setPriority(Thread.NORM_PRIORITY - 1);
        daoThread.setUncaughtExceptionHandler(new UncaughtExceptionLogger());
        daoThread.start();
    }
    protected DatabaseHelper helper;
    
    public BaseDao(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static DaoThread getDaoThread() {
        return daoThread;
    }

    public abstract void save(T item);

    public void post(Runnable task) {
        daoThread.post(task);
    }

    public abstract void delete(String vid);

    public abstract void clear();
    
    /**
     * Every call must be matched by one closeDatabase. Nested calls share the same open
     * connection.
     */
    protected synchronized SQLiteDatabase openDatabase() {
        LogUtil.info("database", "open");
        return DatabaseManager.getInstance().acquireDatabase();
    }

    protected synchronized void closeDatabase() {
        LogUtil.error("database", "close");
        DatabaseManager.getInstance().releaseDatabase();
    }

}
