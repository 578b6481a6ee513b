/*
 * Shared by the Robolectric tests: startServer begins each test, stopServer ends it, and reset
 * restores process-wide singletons by reflection on their private static fields. awaitBackground
 * is the ordering point: stopServer and reset call it first, so work one test started finishes
 * against that test's server before anything is changed. The fields are found by name, so renaming
 * one of them in the app makes every test fail.
 */
package com.letv.jrspphoneclient;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.letv.android.client.upgrade.core.service.DownLoadFunction;
import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.bigdatastats.BigDataManager;
import com.letv.jrspphoneclient.bigdatastats.BigDataThread;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.database.BaseDao;
import com.letv.jrspphoneclient.database.DatabaseHelper;
import com.letv.jrspphoneclient.database.DatabaseManager;
import com.letv.jrspphoneclient.database.FavoriteDao;
import com.letv.jrspphoneclient.database.LikeDao;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.model.CancelableTask;
import com.letv.jrspphoneclient.share.TencentShareManager;
import com.letv.jrspphoneclient.statistics.PlaybackStats;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.ui.activity.WeiboShareActivity;
import com.letv.jrspphoneclient.util.LotteryNotifier;
import com.letv.jrspphoneclient.util.UpdateManager;
import com.letv.jrspphoneclient.wxapi.WXEntryActivity;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import standin.Accounts;
import standin.StandInServer;

/**
 * Starts the stand-in server for a test and points the app at it, first resetting what earlier
 * tests left in the process; waits on the main looper and for the app's background work.
 */
public final class ServerTestSupport {

	/** The longest a test waits for the app, or the app's background work, before it fails. */
	private static final long TIMEOUT = 30000;

	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private ServerTestSupport() {
	}

	/** The application reset() last ran for: a server started again within a test keeps the state. */
	private static MyApplication resetFor;

	public static String startServer() throws Exception {
		// An identity check: Robolectric creates a fresh application for each test, so reset runs
		// once per test, and a second startServer in the same test skips it.
		if (resetFor != MyApplication.getInstance())
			reset();
		// start(0) returns the url that the app is then pointed at through a system property.
		String url = StandInServer.start(0);
		// The app's own version: only the upgrade tests publish a newer one, which the screens offer.
		StandInServer.release("1.0", "suggest");
		// Set only after the server is up, so the app never reads a url with no server behind it.
		System.setProperty(JrspConfig.SERVER_KEY, url);
		return url;
	}

	/** Lets the test's background work end against its own server first. */
	public static void stopServer() {
		// Without this wait, a request still in flight would reach a stopped server and fail
		// inside the next test.
		awaitBackground();
		StandInServer.stop();
		// Clearing the property leaves no url from this test for a later one.
		System.clearProperty(JrspConfig.SERVER_KEY);
	}

	/**
	 * The state a new process starts with: what earlier tests left in the process-wide objects (one
	 * JVM runs every test class) is ended or cleared, and the database is this test's application's.
	 */
	public static void reset() throws Exception {
		// Waits first, so no background task writes into a singleton after it has been cleared.
		awaitBackground();
		set(LoginManager.class, null, "instance", null);
		// Replaced, not cleared: the pagers of earlier tests' screens still show the old set.
		set(ChannelManager.class, null, "instance", null);
		Accounts.clear();
		LotteryNotifier.setInstance(null);
		UpdateManager.setInstance(null);
		UpdateManager.setUpdating(false);
		set(PlaybackStats.class, null, "instance", null);
		set(TencentShareManager.class, null, "sharedInstance", null);
		set(DownLoadFunction.class, DownLoadFunction.getInstance(null), "foreground", null);
		WXEntryActivity.setListener(null);
		WeiboShareActivity.setShareListener(null);
		// Copies the saved auto-play setting into JrspConfig so that it matches this test's
		// settings rather than an earlier test's.
		JrspConfig.setAutoPlayEnabled(AppSettings.getInstance().isAutoPlayEnabled());
		// DatabaseManager keeps the helper of the first application it was given.
		SQLiteOpenHelper helper = (SQLiteOpenHelper) get(DatabaseManager.class, null, "helper");
		// Closed before the reference is dropped, which releases the earlier application's
		// database connection.
		if (helper != null)
			helper.close();
		set(DatabaseManager.class, null, "instance", null);
		// A new helper on the current application, so this test uses its own database.
		DatabaseManager.initialize(new DatabaseHelper(MyApplication.getInstance()));
		set(FavoriteDao.class, null, "instance", null);
		set(LikeDao.class, null, "instance", null);
		// Every test starts out of touch mode, whatever the last one left.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
		// Recorded last: if any step above throws, the next startServer tries the reset again.
		resetFor = MyApplication.getInstance();
	}

	/**
	 * Waits until the app's background work has run: the request pool's tasks, the players' and
	 * upgrade checks' threads, the downloads, and what the stats, big data and database threads hold.
	 */
	public static void awaitBackground() {
		try {
			// One deadline is shared by all the waits below, so the whole method takes roughly
			// TIMEOUT at most.
			long end = System.currentTimeMillis() + TIMEOUT;
			// threadPool is static on CancelableTask; its queue and running set are read through
			// the pool's runtime class.
			Object pool = get(CancelableTask.class, null, "threadPool");
			Collection<?> queued = (Collection<?>) get(pool.getClass(), pool, "taskQueue");
			Collection<?> running = (Collection<?>) get(pool.getClass(), pool, "runningTasks");
			// Twice idle in a row: a worker moves a task from the queue to the running set.
			for (int idle = 0; idle < 2 && System.currentTimeMillis() < end; Thread.sleep(20))
				idle = isEmpty(queued) && isEmpty(running) ? idle + 1 : 0;
			// Named threads are joined with the time left; max(1, ...) keeps a spent deadline from
			// becoming join(0), which would wait forever.
			for (Thread thread : Thread.getAllStackTraces().keySet())
				if (thread.getName().equals("VideoView open") || thread.getName().equals("Upgrade check"))
					thread.join(Math.max(1, end - System.currentTimeMillis()));
			// Polled rather than shut down, so the executor stays usable.
			ThreadPoolExecutor downloads = (ThreadPoolExecutor) get(DownLoadFunction.class,
					DownLoadFunction.getInstance(null), "executor");
			while (downloads != null && downloads.getActiveCount() + downloads.getQueue().size() > 0
					&& System.currentTimeMillis() < end)
				Thread.sleep(20);
			// One count per thread below; a thread that is missing or refuses the post counts down
			// at once, so await is not held up by it.
			final CountDownLatch done = new CountDownLatch(3);
			// Posted behind each thread's pending work; on a Handler it runs after everything
			// posted earlier.
			Runnable count = new Runnable() {
				public void run() {
					done.countDown();
				}
			};
			Handler stats = StatsDispatcher.statsThread == null ? null : StatsDispatcher.statsThread.getHandler();
			// Handler.post returns false when the looper is quitting; then nothing will run count,
			// so it is counted here.
			if (stats == null || !stats.post(count))
				done.countDown();
			BigDataThread bigData = (BigDataThread) get(BigDataManager.class, null, "thread");
			if (bigData == null)
				done.countDown();
			else
				bigData.post(count);
			BaseDao.getDaoThread().post(count);
			// A timeout here returns quietly, because the result of await is not checked.
			done.await(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			// Wrapped in an unchecked exception so that callers such as stopServer need no throws
			// clause.
			throw new IllegalStateException(e);
		}
	}

	private static boolean isEmpty(Collection<?> tasks) {
		// Holds the collection's monitor while reading, so the check waits for any code
		// synchronized on the same collection.
		synchronized (tasks) {
			return tasks.isEmpty();
		}
	}

	private static Object get(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		// setAccessible lets private fields be read.
		field.setAccessible(true);
		return field.get(owner);
	}

	private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// A null owner means a static field.
		field.set(owner, value);
	}

	/** Runs the main looper until the condition holds (background work posts to it), or fails. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		// The condition is checked before idling, so one that is already true returns at once
		// without running the looper.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// idle runs the main looper's due tasks, where background results are posted; the
			// sleep gives background threads time to post more.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
