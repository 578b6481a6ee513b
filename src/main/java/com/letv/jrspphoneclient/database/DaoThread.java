/*
 * A thread with a Looper that runs posted Runnables one after another. Tasks posted before run()
 * has created its Handler wait in a list, and run() hands them to the Handler before it starts
 * looping.
 */
package com.letv.jrspphoneclient.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DaoThread extends Thread {

    private Handler handler;
    /**
     * Guarded by its own lock, which both post and run use.
     */
    private final List<Runnable> pending = new ArrayList<Runnable>();

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable task) {
        // Until run() has created the handler, posted tasks wait in pending.
        synchronized (pending) {
            if (handler == null) {
                pending.add(task);
                return;
            }
        }
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    public void run() {
        // prepare must come before new Handler(), so the Handler binds to this thread's Looper.
        Looper.prepare();
        this.handler = new Handler();
        synchronized (pending) {
            for (Runnable task : pending) {
                handler.post(task);
            }
            pending.clear();
        }
        // Blocks for the thread's whole life, running queued tasks; super.run() is reached only
        // after the Looper quits.
        Looper.loop();
        super.run();
    }

}
