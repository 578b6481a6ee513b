/*
 * Runs the screens' request tasks against StandInServer and checks what reaches their listener.
 * Each test builds a task, gives it its arguments and hands it to run. run puts a Recorder in as
 * the listener, starts the task and polls until a result or a failure has been recorded. The
 * server is started before and stopped after every test.
 */
package com.letv.jrspphoneclient.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.Video;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The request tasks as the screens start them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestTasksTest {

	/**
	 * Keeps the success result and flags for onStart and onFailure, so run can tell which way a
	 * task ended; onRequestReady is ignored.
	 */
	static class Recorder<T extends ResponseBean> implements ResultListener<T> {
		T result;
		boolean failed;
		boolean started;

		public void onRequestReady(PlayEvent<T> event) {
		}

		public void onSuccess(int type, T result) {
			this.result = result;
		}

		/**
		 * Setting failed is what ends run's wait when no result ever arrives.
		 */
		public boolean onFailure() {
			failed = true;
			return true;
		}

		public void onStart() {
			started = true;
		}
	}

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ServerTestSupport.startServer();
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
	}

	/**
	 * The listener is set before start so that no callback can come before it is in place. The
	 * wait ends on either outcome, and the recorder is returned so the caller can check which one
	 * happened.
	 */
	private static <T extends ResponseBean> Recorder<T> run(ListenerTask<T> task) throws Exception {
		final Recorder<T> recorder = new Recorder<T>();
		task.setListener(recorder);
		task.start();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return recorder.result != null || recorder.failed;
			}
		});
		// Whichever way the task ended, onStart must have been called by then.
		assertTrue(recorder.started);
		return recorder;
	}

	@Test
	public void aVideoComesWithItsStreams() throws Exception {
		KeyedTask detail = new KeyedTask(app);
		detail.setArgs("v301", 0);
		Video video = run(detail).result;
		assertEquals("v301", video.getVid());
		assertFalse(video.getStreams().isEmpty());
		assertTrue(video.getStreams().get(0).getUrl().startsWith(System.getProperty("jrsp.server")));
	}

	@Test
	public void aServerThatIsDownOrRefusesReachesOnFailure() throws Exception {
		Video unknown = new Video();
		unknown.setVid("nope");
		KeyedTask refused = new KeyedTask(app);
		refused.setArgs("nope", 0);
		// An id the server does not know must reach onFailure and leave result null.
		Recorder<Video> answer = run(refused);
		assertTrue(answer.failed);
		assertNull(answer.result);

		// With the server stopped, an item task for channel 3 must also end in onFailure;
		// otherwise run waits until waitFor gives up.
		StandInServer.stop();
		ItemTask down = new ItemTask(app);
		down.setChannelId(3);
		assertTrue(run(down).failed);
	}
}
