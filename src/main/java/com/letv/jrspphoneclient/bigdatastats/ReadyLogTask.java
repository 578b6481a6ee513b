/*
 * Logs one info line on the stats thread, and only when debugEnabled is set.
 */
package com.letv.jrspphoneclient.bigdatastats;

final class ReadyLogTask implements Runnable {

    @Override
    public void run() {
        BigDataLog.info("BigData is ready for launch!");
    }

}
