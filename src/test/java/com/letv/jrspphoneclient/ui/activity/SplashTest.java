/*
 * Drives SplashActivity under Robolectric, with the server started before each test and stopped
 * after. LotteryNotifier's instance is cleared on both sides, so each test begins with no lottery
 * result. start() creates the splash, and routed() steps through its one-second delay to get the
 * activity it launched. broadcasts() reads the app's sent broadcasts by action, and
 * waitForServer() polls the server's recorded requests. The start count and the install-report
 * flag are read straight from AppSettings and SpreadChecker.
 */
package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.spread.SpreadChecker;
import com.letv.jrspphoneclient.util.LotteryNotifier;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The launcher screen: its start tasks against the stand-in server and where it goes after its second. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Action of the launcher broadcast that adds a home-screen shortcut; compared only with the
	 * app's sent broadcasts.
	 */
	private static final String SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	private static final String PUSH = "com.letv.jrspphoneclient.action.PUSH";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		LotteryNotifier.setInstance(null);
		ServerTestSupport.startServer();
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
		LotteryNotifier.setInstance(null);
	}

	private static SplashActivity start() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	/** The screen the splash opens once its one-second wait is over. */
	private static Intent routed(SplashActivity splash) {
		// If the splash is paused or its launch was already taken by an earlier call,
		// getNextStartedActivity gives null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(splash).getNextStartedActivity();
	}

	private List<Intent> broadcasts(String action) {
		// Keeps every broadcast with this action, in order, sent since the shadow's list was last
		// cleared.
		List<Intent> found = new ArrayList<Intent>();
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			if (action.equals(intent.getAction()))
				found.add(intent);
		return found;
	}

	private static void waitForServer(final String action, final int count) throws Exception {
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// At least count, not exactly, so requests from earlier starts in the same test
				// are included.
				return StandInServer.requests(action).size() >= count;
			}
		});
	}

	@Test
	public void aFirstRunAsksForTheShortcutAndOpensTheLoginScreenAfterOneSecond() throws Exception {
		SplashActivity splash = start();
		// At 900 ms nothing has started yet; routed then adds a full second, crossing the
		// one-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent next = routed(splash);
		assertEquals(WBLoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		List<Intent> shortcut = broadcasts(SHORTCUT);
		assertEquals(1, shortcut.size());
		assertEquals("Jrsp", shortcut.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent opens = shortcut.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
		// The shortcut's intent must not carry FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
		assertEquals(0, opens.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		assertEquals(1, broadcasts(PUSH).size());

		// The lottery activity and the install report reach the server; its 200 is recorded.
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return LotteryNotifier.getInstance().getResult() != null && SpreadChecker.getInstance().isInstallReported();
			}
		});
		// The lottery result points at the server's page/lottery.html.
		assertTrue(LotteryNotifier.getInstance().getResult().getUrl().endsWith("page/lottery.html"));
		assertEquals(1, StandInServer.requests("install").size());
	}

	@Test
	public void aLaterStartOpensTheMainScreenAndSendsTheInstallReportNoMore() throws Exception {
		routed(start());
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return SpreadChecker.getInstance().isInstallReported();
			}
		});
		// Clearing the first start's broadcasts lets the shortcut check see only the second
		// start's.
		shadowOf(app).clearBroadcastIntents();

		SplashActivity second = start();
		assertEquals(MainActivity.class.getName(), routed(second).getComponent().getClassName());
		assertTrue(broadcasts(SHORTCUT).isEmpty());
		// Two activity requests, one per start, while install stays at one because the first
		// start's report was taken.
		waitForServer("activity", 2);
		assertEquals(1, StandInServer.requests("install").size());
		// FeedbackPopup shows on the second start.
		assertEquals(2, AppSettings.getInstance().getStartCount());
	}

	@Test
	public void anInstallReportTheServerDidNotTakeIsSentOnTheNextStart() throws Exception {
		// With the server stopped, the report fails; half a second of real sleep gives the request
		// time to fail before the flag is checked.
		StandInServer.stop();
		routed(start());
		Thread.sleep(500);
		assertFalse(SpreadChecker.getInstance().isInstallReported());

		ServerTestSupport.startServer();
		// This start, now with a live server, sends the report again and the flag turns true.
		routed(start());
		waitForServer("install", 1);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return SpreadChecker.getInstance().isInstallReported();
			}
		});
	}

	@Test
	public void aSplashPausedWithinItsSecondOpensNothingUntilItResumes() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// Half the delay passes before pause; the two routed calls idle two more seconds, yet
		// nothing starts until resume.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		controller.pause();
		assertNull(routed(controller.get()));
		assertNull(routed(controller.get()));
		controller.resume();
		assertNotNull(routed(controller.get()));
	}
}
