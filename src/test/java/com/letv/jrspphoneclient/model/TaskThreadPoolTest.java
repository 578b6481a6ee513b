/*
 * Checks TaskThreadPool's ordering, cancelling, retrying and queue locking on pools made by
 * TaskPools.create with small options. NamedTask adds its name to a shared log on every run and
 * counts down a latch once it reports itself finished. Each test waits on that latch and then
 * compares the log. Pausing the pool before enqueueing lets a test fill the whole queue before any
 * worker takes from it, and every test clears the queue at the end.
 */
package com.letv.jrspphoneclient.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskThreadPoolTest {

	/** Records its name when run; answers "finished" after {@code failures} unfinished runs. */
	static class NamedTask implements Cancelable {
		final String name;
		final List<String> log;
		final CountDownLatch done;
		/**
		 * Runs still to answer false; with 2, the task logs three times before it finishes.
		 */
		int failures;
		boolean cancelled;

		NamedTask(String name, List<String> log, CountDownLatch done, int failures) {
			this.name = name;
			this.log = log;
			this.done = done;
			this.failures = failures;
		}

		public boolean run() {
			log.add(name);
			// The post-decrement tests the old value, so a task made with 0 finishes on its first
			// run.
			if (failures-- > 0) return false;
			done.countDown();
			return true;
		}

		public void cancel() { cancelled = true; }

		public boolean isCancelled() { return cancelled; }
	}

	/**
	 * Options with the given thread count and daemon flag, normal priority and a 10 ms wait.
	 */
	private static ThreadPoolOptions options(int threads, boolean daemon) {
		ThreadPoolOptions options = new ThreadPoolOptions();
		options.setThreadCount(threads);
		options.setPriority(Thread.NORM_PRIORITY);
		options.setWaitMillis(10);
		options.setDaemon(daemon);
		return options;
	}

	@Test
	public void runsNewestFirstAndCancelledTasksStayQueuedNoMore() throws Exception {
		TaskThreadPool pool = TaskPools.create(options(1, false));
		List<String> log = Collections.synchronizedList(new ArrayList<String>());
		CountDownLatch done = new CountDownLatch(2);
		pool.pause();
		NamedTask a = new NamedTask("a", log, done, 0);
		NamedTask b = new NamedTask("b", log, done, 0);
		NamedTask c = new NamedTask("c", log, done, 0);
		pool.enqueue(a);
		pool.enqueue(b);
		pool.enqueue(c);
		// The first cancel of the queued b succeeds; the second returns false because b is no
		// longer queued.
		assertTrue(pool.cancelTask(b));
		assertFalse(pool.cancelTask(b));
		pool.resume();
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Newest first: c, enqueued last, runs before a, and b never runs; the latch of 2 counts c
		// and a.
		assertEquals(java.util.Arrays.asList("c", "a"), log);
		pool.clearQueue();
	}

	@Test
	public void aDaemonPoolRetriesUnfinishedTasks() throws Exception {
		TaskThreadPool pool = TaskPools.create(options(1, true));
		List<String> log = Collections.synchronizedList(new ArrayList<String>());
		CountDownLatch done = new CountDownLatch(1);
		// The task answers unfinished twice, so the daemon pool runs it three times before the
		// latch opens.
		pool.enqueue(new NamedTask("t", log, done, 2));
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(3, log.size());
		pool.clearQueue();
	}

	@Test
	public void aWorkerGoesOnAfterMeetingACancelledTask() throws Exception {
		TaskThreadPool pool = TaskPools.create(options(1, false));
		List<String> log = Collections.synchronizedList(new ArrayList<String>());
		CountDownLatch done = new CountDownLatch(1);
		pool.pause();
		NamedTask later = new NamedTask("later", log, done, 0);
		NamedTask cancelled = new NamedTask("cancelled", log, done, 0);
		// Cancelled before it is queued and enqueued last, so under newest-first it is met first;
		// the worker must skip it and still run later.
		cancelled.cancel();
		pool.enqueue(later);
		pool.enqueue(cancelled);
		pool.resume();
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(java.util.Arrays.asList("later"), log);
		pool.clearQueue();
	}

	@Test
	public void clearingTheQueueWaitsForItsLock() throws Exception {
		// With no threads nothing takes the task, so its null log and latch are never touched.
		final TaskThreadPool pool = TaskPools.create(options(0, false));
		pool.enqueue(new NamedTask("a", null, null, 0));
		Thread clear = new Thread(new Runnable() {
			public void run() {
				pool.clearQueue();
			}
		});
		// While this thread holds the queue's monitor, clearQueue blocks: after 200 ms the task is
		// still queued. Once the monitor is released, the clearing thread finishes and the queue
		// is empty.
		synchronized (pool.taskQueue) {
			clear.start();
			clear.join(200);
			assertEquals(1, pool.taskQueue.size());
		}
		clear.join();
		assertTrue(pool.taskQueue.isEmpty());
	}
}
