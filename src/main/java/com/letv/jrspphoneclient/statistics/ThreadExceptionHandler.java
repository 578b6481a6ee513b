/*
 * Uncaught-exception handler for the stats thread that only prints the stack trace.
 */
package com.letv.jrspphoneclient.statistics;

final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
    }
}
