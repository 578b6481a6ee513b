/*
 * Prints any exception that escapes the DAO thread's loop to standard error.
 */
package com.letv.jrspphoneclient.database;

final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
    }

}
