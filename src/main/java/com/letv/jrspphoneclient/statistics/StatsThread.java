package com.letv.jrspphoneclient.statistics;

import android.os.Handler;
import android.os.Looper;

/**
 * 统计线程
 * 
 * 
 */
public class StatsThread extends Thread {
	/**
	 * Static and set only from run. Until the looper is prepared it is null, and posts are
	 * silently dropped.
	 */
	private static Handler handler;

	public Handler getHandler() {
		return handler;
	}

	public void post(Runnable runnable) {
		// Tasks posted before the thread has started are discarded, not queued.
		if (handler != null) {
			handler.post(runnable);
		}
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new Handler();
		// Blocks for the life of the thread, so super.run is reached only after the looper stops.
		Looper.loop();
		super.run();
	}
}
