/*
 * Tests push polling from the app's start through to a tap on the notification. The AlarmManager
 * and NotificationManager are Robolectric shadows, and StandInServer answers the poll. Starting
 * the app or calling schedulePush leaves one alarm whose PendingIntent targets PushService. poll
 * replays that intent by creating the service, then waits until the alarm's trigger time changes,
 * which marks a finished poll. Results are read back from AppSettings (interval, last push time),
 * from the notification with tag "push" and id 12334, from the server's request log and from
 * MobclickAgent's recorded "push" events.
 */
package com.letv.jrspphoneclient.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.webkit.WebView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.Program;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.ui.activity.MainActivity;
import com.letv.jrspphoneclient.ui.activity.PlayActivityFroWebView;
import com.letv.jrspphoneclient.ui.activity.SettingsActivity;
import com.letv.jrspphoneclient.ui.activity.SplashActivity;
import com.letv.jrspphoneclient.ui.fragment.PlayerFragmentBuilder;
import com.letv.jrspphoneclient.ui.fragment.VideoPlayerFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import standin.StandInServer;

/** Push polling from the app's start: the alarm, the poll, the notification and its tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private Context app;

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
	 * The shadow's scheduled alarms; the tests expect at most one.
	 */
	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * Null while no push notification has been shown.
	 */
	private Notification notification() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification("push", 12334);
	}

	/** Runs the poll the scheduled alarm starts, and waits until it has rescheduled. */
	private void poll() throws Exception {
		// The poll runs on the very intent the alarm would fire, and the old trigger time is kept.
		// The wait ends only when there is again exactly one alarm and it is due at a new time, so
		// a poll that does not reschedule makes waitFor time out.
		final Intent service = shadowOf(alarms().get(0).operation).getSavedIntent();
		assertEquals(PushService.class.getName(), service.getComponent().getClassName());
		final long scheduled = alarms().get(0).triggerAtTime;
		Robolectric.buildService(PushService.class, service).create();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return alarms().size() == 1 && alarms().get(0).triggerAtTime != scheduled;
			}
		});
	}

	@Test
	public void pollFromStartShowsTheServersMessageAndFollowsItsFrequency() throws Exception {
		// With a 60-second interval, the first alarm is expected at 60 * 1000 = 60000.
		AppSettings.getInstance().setPushInterval(60);
		// Baseline of "push" click events, so that later counts measure only this test's taps.
		int clicks = count("push");
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Idling the main looper runs the work the splash screen posted, which includes scheduling
		// the alarm.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, alarms().size());
		assertEquals(60 * 1000, alarms().get(0).triggerAtTime);

		poll();
		assertEquals(1, StandInServer.requests("push").size());
		Notification shown = notification();
		assertEquals("今晚热点", shadowOf(shown).getContentTitle().toString());
		assertEquals("绝杀时刻，别错过", shadowOf(shown).getContentText().toString());
		// The server's answer sets the interval to 3600 s, so the next alarm is due at
		// lastPushTime + 3600000; with a last push at 1000 it would be 3601000.
		assertEquals(3600, AppSettings.getInstance().getPushInterval());
		assertEquals(AppSettings.getInstance().getLastPushTime() + 3600 * 1000, alarms().get(0).triggerAtTime);
		// The receipt goes to the stats server; the click is not reported before a tap.
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return StandInServer.received().toString().contains("/op/?");
			}
		});
		// The receipt is the /op/ request carrying ar=push, and the unchanged click count shows
		// that no click event was recorded.
		assertTrue(StandInServer.received().toString().contains("ar=push"));
		assertEquals(clicks, count("push"));

		// A poll again within the interval asks nothing, and keeps the schedule.
		final long last = AppSettings.getInstance().getLastPushTime();
		Robolectric.buildService(PushService.class).create();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return alarms().size() == 1;
			}
		});
		// One alarm already exists before this poll, so the wait above passes at once; the sleep
		// and the idle give any request time to arrive before the count is checked.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, StandInServer.requests("push").size());
		assertEquals(last + 3600 * 1000, alarms().get(0).triggerAtTime);
	}

	@Test
	public void failedPollKeepsPolling() throws Exception {
		AppSettings.getInstance().setPushInterval(60);
		PushService.schedulePush(app);
		// The server goes down after the alarm is set, so the poll fails. poll still needs the
		// alarm moved, so a failed poll must update lastPushTime and reschedule with the unchanged
		// 60 s interval.
		ServerTestSupport.stopServer();
		poll();
		assertNull(notification());
		assertEquals(60, AppSettings.getInstance().getPushInterval());
		assertEquals(AppSettings.getInstance().getLastPushTime() + 60 * 1000, alarms().get(0).triggerAtTime);
	}

	@Test
	public void tappingAVideoPushPlaysItFullScreen() throws Exception {
		PushService.schedulePush(app);
		poll();
		// The tap intent of the server's video push opens MainActivity.
		Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
		int clicks = count("push");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// A video push opens MainActivity in landscape with a VideoPlayerFragment for v2401, and
		// counts one more "push" click.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
		VideoPlayerFragment player = (VideoPlayerFragment) main.getSupportFragmentManager()
				.findFragmentByTag(VideoPlayerFragment.class.getSimpleName());
		assertEquals("v2401", player.getArguments().getString(PlayerFragmentBuilder.KEY_VID));
		assertEquals(clicks + 1, count("push"));
	}

	@Test
	public void tappingAPagePushOpensTheWebPlayerAndAnOtherPushOnlyTheMainScreen() throws Exception {
		// Type "2" with a URL target. The content intent holds a stack: MainActivity first, the
		// web player last. Building the web player from the last intent must load the URL and
		// count a click.
		Program page = program("2", "http://127.0.0.1/page/lottery.html");
		PushNotifier.show(app, page);
		Intent[] stack = shadowOf(notification().contentIntent).getSavedIntents();
		Intent tap = stack[stack.length - 1];
		assertEquals(PlayActivityFroWebView.class.getName(), tap.getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
		int clicks = count("push");
		PlayActivityFroWebView web = Robolectric.buildActivity(PlayActivityFroWebView.class, tap).setup().get();
		assertEquals("http://127.0.0.1/page/lottery.html",
				shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		assertEquals(clicks + 1, count("push"));

		// Type "3" with an empty target opens only MainActivity, with no player fragment.
		PushNotifier.show(app, program("3", ""));
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(notification().contentIntent).getSavedIntent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(main.getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.class.getSimpleName()));
	}

	@Test
	public void switchingPushOffStopsPollingAndOnStartsIt() throws Exception {
		PushService.schedulePush(app);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
		// The "apply_push" checkbox starts checked, since push is on and an alarm is scheduled.
		CheckBoxPreference push = (CheckBoxPreference) fragment.findPreference("apply_push");
		assertTrue(push.isChecked());

		// Unchecking removes the alarm. After that, the splash screen, a created PushService and a
		// boot broadcast must all leave no alarm and no push request.
		push.performClick(fragment.getPreferenceScreen());
		assertFalse(push.isChecked());
		assertTrue(alarms().isEmpty());
		// Off: the start sends no push action, and a poll asks nothing.
		Robolectric.buildActivity(SplashActivity.class).setup();
		Robolectric.buildService(PushService.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(alarms().isEmpty());
		new PushBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertTrue(alarms().isEmpty());
		assertTrue(StandInServer.requests("push").isEmpty());

		// Checking the box again schedules exactly one alarm.
		push.performClick(fragment.getPreferenceScreen());
		assertTrue(push.isChecked());
		assertEquals(1, alarms().size());
	}

	@Test
	public void withPushOffAStartedPollStopsAtOnce() {
		AppSettings.getInstance().setPushEnabled(false);
		// Only create() is run, so the stop must come from creating the service itself.
		PushService service = Robolectric.buildService(PushService.class).create().get();
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	/**
	 * Title and message are built from the type; the target goes into resId.
	 */
	private static Program program(String type, String target) {
		Program p = new Program();
		p.setTitle("标题" + type);
		p.setMessage("内容" + type);
		p.setType(type);
		p.setResId(target);
		return p;
	}

	/**
	 * Counts recorded MobclickAgent events whose id equals the given one.
	 */
	private static int count(String id) {
		int n = 0;
		for (MobclickAgent.Event event : MobclickAgent.getEvents())
			if (event.id.equals(id))
				n++;
		return n;
	}
}
