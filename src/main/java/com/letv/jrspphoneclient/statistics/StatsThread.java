package com.letv.jrspphoneclient.statistics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计线程
 * 
 * 
 */
public class StatsThread extends Thread {
	/**
	 * Static and set only from run. Until the looper is prepared it is null, and posts wait in
	 * pending.
	 */
	private static volatile Handler handler;
	private final List<Runnable> pending = new ArrayList<Runnable>();

	public Handler getHandler() {
		return handler;
	}

	public void post(Runnable runnable) {
		// Tasks posted before the thread has started wait until run() creates the handler.
		synchronized (pending) {
			if (handler == null) {
				pending.add(runnable);
				return;
			}
		}
		if (handler != null) {
			handler.post(runnable);
		}
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new Handler();
		synchronized (pending) {
			for (Runnable runnable : pending) {
				handler.post(runnable);
			}
			pending.clear();
		}
		// Blocks for the life of the thread, so super.run is reached only after the looper stops.
		Looper.loop();
		super.run();
	}
}
