package com.letv.jrspphoneclient.database;

import android.os.Handler;
import android.os.Looper;

/**
 * Looper thread that runs the queued DAO tasks.
 */
public class DaoThread extends Thread {

    private Handler handler;

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable task) {
        // Until run() has created the handler, posted tasks are silently dropped.
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void run() {
        // The handler must be created after Looper.prepare() so it binds to this thread's looper.
        Looper.prepare();
        this.handler = new Handler();
        Looper.loop();
        super.run();
    }

}
