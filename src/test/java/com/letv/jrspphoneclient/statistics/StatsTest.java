/*
 * Checks what the statistics senders deliver to StandInServer: play reports from the main screen's
 * feed, exposure batches, PlaybackSession's /pl/ reports, the network check and event-timer
 * reports, and worker threads that keep tasks posted early. Tests read either received(), whose
 * lines of path and query are matched by substring, or requests(name) as parsed parameter maps.
 * Every check waits through awaitReceived or waitFor, so reports that arrive asynchronously are
 * still found.
 */
package com.letv.jrspphoneclient.statistics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.bigdatastats.BigDataManager;
import com.letv.jrspphoneclient.bigdatastats.BigDataThread;
import com.letv.jrspphoneclient.bigdatastats.EventTimerTask;
import com.letv.jrspphoneclient.bigdatastats.PlaybackSession;
import com.letv.jrspphoneclient.database.DaoThread;
import com.letv.jrspphoneclient.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** What the statistics senders deliver to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
	}

	/** The main screen with its first channel's feed shown. */
	private ActivityController<MainActivity> mainWithFeed() throws Exception {
		// Waits until the feed's player layout exists in the main screen.
		final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.get().findViewById(R.id.video_player_layout) != null;
			}
		});
		return main;
	}

	/** The paths and queries received so far that contain every one of the parts. */
	private static List<String> received(String... parts) {
		List<String> found = new ArrayList<String>();
		for (String line : StandInServer.received()) {
			// A line is kept only if it contains every part; with no parts given, every line is
			// kept.
			boolean all = true;
			for (String part : parts)
				all &= line.contains(part);
			if (all)
				found.add(line);
		}
		return found;
	}

	private static void awaitReceived(final String... parts) throws Exception {
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !received(parts).isEmpty();
			}
		});
	}

	@Test
	public void aPlayedVideoIsReportedWithItsWatchTime() throws Exception {
		ActivityController<MainActivity> main = mainWithFeed();
		// Clicking the player layout starts playback, and a request for /media/v301 shows that the
		// media was fetched.
		main.get().findViewById(R.id.video_player_layout).performClick();
		awaitReceived("/media/v301");
		// Advances the main looper by three seconds of watching.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Leaving the screen ends the play (a pause alone keeps a prepared one for the return).
		main.pause().stop().destroy();
		awaitReceived("actiontype=playinfo", "vid=v301", "watchtime=");
		List<Map<String, String>> plays = StandInServer.requests("playinfo");
		// The first playinfo report carries duration 62 and cid 3; the second carries totaltime
		// 62000, which is 62 * 1000.
		assertEquals("62", plays.get(0).get("duration"));
		assertEquals("3", plays.get(0).get("cid"));
		assertEquals("62000", plays.get(1).get("totaltime"));
	}

	@Test
	public void leavingAChannelPageSendsItsExposureBatch() throws Exception {
		ActivityController<MainActivity> main = mainWithFeed();
		// After a second on the page, pausing must send exactly one exposure batch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		main.pause();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return batches().size() == 1;
			}
		});
		// The page's batch: its channel and the rows seen on it (the feed's own report has a reid).
		assertEquals("3", batches().get(0).get("cid"));
		assertTrue(batches().get(0).get("vids").contains("v301"));
	}

	/**
	 * Exposure requests without a reid are the page batches.
	 */
	private static List<Map<String, String>> batches() {
		List<Map<String, String>> batches = new ArrayList<Map<String, String>>();
		for (Map<String, String> exposure : StandInServer.requests("exposure"))
			if (!exposure.containsKey("reid"))
				batches.add(exposure);
		return batches;
	}

	@Test
	public void aPlaySessionIsReportedFromStartToEnd() throws Exception {
		// start sends ac=play, and finish sends ac=end and ac=time. Exactly those three /pl/ lines
		// carry this session's uuid.
		PlaybackSession session = new PlaybackSession().setVideoId("v301").setChannelId("3").setPageId("3001");
		session.setUrl("http://127.0.0.1/media/v301.mp4");
		session.start();
		awaitReceived("/pl/?", "ac=play", "vid=v301");
		session.finish();
		awaitReceived("/pl/?", "ac=end", "vid=v301");
		awaitReceived("/pl/?", "ac=time", "vid=v301");
		assertEquals(3, received("/pl/?", "uuid=" + session.getUuid()).size());
	}

	@Test
	public void aPlaySessionSendsItsFirstTimeReportFifteenSecondsAfterStart() throws Exception {
		PlaybackSession session = new PlaybackSession().setVideoId("v303");
		session.start();
		// After scheduleNextTick, idling the main looper for 15 s must fire the first ac=time
		// report.
		session.scheduleNextTick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		awaitReceived("/pl/?", "ac=time", "vid=v303");
	}

	@Test
	public void networkCheckAndEventTimerReportsReachTheServer() throws Exception {
		BigDataManager.startNetworkCheck();
		awaitReceived("/env/?");
		EventTimerTask timer = new EventTimerTask().setAr("start").setAcode("11").setType("launch");
		timer.markStart();
		// The duration is reported before submit, and the encoded ap value reads type=launch&time=
		// once URL-decoded.
		timer.reportDuration();
		BigDataManager.submit(timer);
		awaitReceived("/op/?", "ar=start", "acode=11", "ap=type%3Dlaunch%26time%3D");
	}

	@Test
	public void tasksPostedBeforeAWorkerThreadRunsAreKept() throws Exception {
		// One count per thread. Each task is posted before its thread starts and must still run
		// once the thread starts.
		final CountDownLatch ran = new CountDownLatch(3);
		Runnable count = new Runnable() {
			public void run() {
				ran.countDown();
			}
		};
		DaoThread dao = new DaoThread();
		dao.post(count);
		StatsThread stats = new StatsThread();
		stats.post(count);
		BigDataThread bigData = new BigDataThread();
		bigData.post(count);
		dao.start();
		stats.start();
		bigData.start();
		assertTrue(ran.await(5, TimeUnit.SECONDS));
	}
}
