/*
 * Entry point that starts the stats worker thread and routes tasks to it. init must run before
 * submit or startNetworkCheck, because thread stays null until then. init stores the context, sets
 * up prefs and settings from the application context, then starts the thread and queues a ready
 * log.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.content.Context;

public class BigDataManager {

    public static void startNetworkCheck() {
        BigDataManager.submit(new NetworkCheckTask());
    }

    public static void init(Context context, BigDataInfo info) {
        appContext = context;

        BigDataPrefs.init(context.getApplicationContext());
        BigDataSettings.init(context.getApplicationContext(), info);
        thread = new BigDataThread();
        thread.setName("bigdata-stats-thread");
        thread.setPriority(4);
        thread.setUncaughtExceptionHandler(new StatsExceptionHandler());
        thread.start();

        // Posting right after start is fine, because BigDataThread holds posts in pending until
        // its looper's handler exists.
        thread.post(new ReadyLogTask());
    }

    public static void submit(BigDataTask task) {
        thread.post(task);
    }

    public static Context getContext() {
        return appContext;
    }

    private static BigDataThread thread;

    public static boolean debugEnabled = false;

    private static Context appContext;

    public static void setDebug(boolean enabled) {
        debugEnabled = enabled;
    }

}
