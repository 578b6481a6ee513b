/*
 * Worker thread that owns a Looper and Handler so other threads can queue Runnables onto it.
 * Runnables posted before run creates the handler are held in pending, then posted in their order
 * once it exists.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BigDataThread extends Thread {

    /**
     * A Runnable posted before run() creates the handler waits in pending.
     */
    public void post(Runnable r) {
        synchronized (pending) {
            // Checked under the same lock that run holds while flushing, so each Runnable is
            // either buffered before the flush or posted directly after handler is set, and none
            // is lost.
            if (handler == null) {
                pending.add(r);
                return;
            }
        }
        if (handler != null) {
            handler.post(r);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler();
        synchronized (pending) {
            for (Runnable r : pending) {
                handler.post(r);
            }
            pending.clear();
        }
        // loop blocks until the Looper quits, so the lines after it run only then.
        Looper.loop();

        super.run();
    }

    /**
     * volatile, so a post from another thread sees the handler that run assigned.
     */
    private volatile Handler handler;
    private final List<Runnable> pending = new ArrayList<Runnable>();

}
