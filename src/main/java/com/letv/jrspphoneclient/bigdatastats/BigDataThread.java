package com.letv.jrspphoneclient.bigdatastats;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a Looper, so posted tasks run one at a time in post order.
 */
public class BigDataThread extends Thread {

    /**
     * A Runnable posted before run() creates the handler is dropped, not queued.
     */
    public void post(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler();
        Looper.loop();

        super.run();
    }

    private Handler handler;

}
