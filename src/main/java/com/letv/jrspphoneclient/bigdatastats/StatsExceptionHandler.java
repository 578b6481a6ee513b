/*
 * Prints uncaught stats-thread exceptions to standard error; the thread still terminates, which
 * ends its Looper.
 */
package com.letv.jrspphoneclient.bigdatastats;

final class StatsExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
    }

}
