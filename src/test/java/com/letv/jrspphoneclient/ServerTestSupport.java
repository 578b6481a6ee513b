package com.letv.jrspphoneclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.letv.jrspphoneclient.config.JrspConfig;

import java.util.concurrent.Callable;

import standin.StandInServer;

/** Starts the stand-in server for a test and points the app at it; waits on the main looper. */
public final class ServerTestSupport {

	private ServerTestSupport() {
	}

	public static String startServer() throws Exception {
		String url = StandInServer.start(0);
		System.setProperty(JrspConfig.SERVER_KEY, url);
		return url;
	}

	public static void stopServer() {
		StandInServer.stop();
		System.clearProperty(JrspConfig.SERVER_KEY);
	}

	/** Runs the main looper until the condition holds (background work posts to it), or fails. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
