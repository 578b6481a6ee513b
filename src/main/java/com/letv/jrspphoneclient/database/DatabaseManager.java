/*
 * Holds one writable SQLiteDatabase for the whole process and shares it by reference count.
 * initialize must run once before getInstance, which throws otherwise. acquireDatabase opens the
 * database on the first of any nested acquisitions, and releaseDatabase closes it when the count
 * falls back to zero. For example, acquire, acquire, release leaves the count at 1 with the
 * database open; one more release closes it.
 */
package com.letv.jrspphoneclient.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    private static DatabaseManager instance;

    private static SQLiteOpenHelper helper;

    private SQLiteDatabase database;

    /**
     * Number of acquisitions not yet released.
     */
    private AtomicInteger openCount = new AtomicInteger();

    public synchronized static DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initialize(..) method first.");
        }
        return instance;
    }

    /**
     * Only the first call has any effect; a later call with a different helper is ignored.
     */
    public synchronized static void initialize(DatabaseHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager();
            DatabaseManager.helper = helper;
        }
    }

    public synchronized SQLiteDatabase acquireDatabase() {
        if (openCount.incrementAndGet() == 1) {
            // Opening new database
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void releaseDatabase() {
        if (openCount.decrementAndGet() == 0) {
            // Closing database
            database.close();
        }
    }

}
