/*
 * Exercises the app's upgrade checks against StandInServer along two paths. In the first, the
 * user-centre upgrade row leads to UpgradeManager's dialog and DownLoadFunction's download, which
 * ends in a broadcast of the DOWNLOADED action. In the second, UpdateManager.checkUpdate on the
 * settings screen shows its own dialogs, starts UpdateService to download and install, and reports
 * through UpdateCallback. Server answers arrive on background threads, so each step polls with
 * waitFor, then drains ServerTestSupport's background work and idles the main looper before
 * reading dialogs or toasts. setUp publishes release 1.1.0 as "suggest" and clears UpdateManager's
 * singleton and updating flag, so no test inherits another's state.
 */
package com.letv.jrspphoneclient.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.service.UpdateService;
import com.letv.jrspphoneclient.ui.activity.MainActivity;
import com.letv.jrspphoneclient.ui.activity.SettingsActivity;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The upgrade check: the user centre's row, and the older in-app path with its download service. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	/**
	 * Must equal the action the app configures for its downloads. One such broadcast is sent for
	 * each finished or failed download, and its "path" extra is present only on success.
	 */
	private static final String DOWNLOADED = "com.letv.android.client.appupgrade.download.list";

	/**
	 * Filled by recorder() in the order UpdateCallback methods are called. JUnit creates a new
	 * test instance per method, so it starts empty in each test.
	 */
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
		// The default release. The tests below expect it to be offered as newer than the app,
		// while "1.0" and "1.0.0" are not.
		StandInServer.release("1.1.0", "suggest");
		// Drops an UpdateManager instance bound to an earlier test's activity, and clears a
		// leftover updating flag that could block or skew the next check.
		UpdateManager.setInstance(null);
		UpdateManager.setUpdating(false);
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		ServerTestSupport.waitFor(condition);
	}

	private static Callable<Boolean> toast(final int text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// While no toast has been shown the latest text is null and equals gives false, so
				// waitFor keeps polling.
				return RuntimeEnvironment.getApplication().getString(text).equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	private static List<Intent> downloads() {
		List<Intent> done = new ArrayList<Intent>();
		// getBroadcastIntents returns every broadcast the application sent during the test, so
		// other actions are filtered out here.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (DOWNLOADED.equals(intent.getAction()))
				done.add(intent);
		return done;
	}

	/** The main screen, once its own start-up check is answered; then the drawer's upgrade row is tapped. */
	private MainActivity tapUpgradeRow(boolean serverUp) throws Exception {
		// setup() takes MainActivity through its start, which makes its own upgrade request to the
		// server.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Exactly one request means only the start-up check has reached the server, so the
				// tap below makes the second.
				return StandInServer.requests("upgrade").size() == 1;
			}
		});
		// Draining background work and then the main looper lets the start-up answer finish before
		// the row is tapped, so the two answers cannot interleave.
		ServerTestSupport.awaitBackground();
		shadowOf(Looper.getMainLooper()).idle();
		// Stopping the server only after the start-up check makes just the row's own check fail,
		// which gives the failure toast.
		if (!serverUp)
			ServerTestSupport.stopServer();
		main.findViewById(R.id.user_center_fragment_upgrade).performClick();
		return main;
	}

	@Test
	public void upgradeRowTellsNoUpdate() throws Exception {
		// "1.0" is not newer, so the row should answer with the no-update toast and broadcast no
		// download.
		StandInServer.release("1.0", "suggest");
		tapUpgradeRow(true);
		waitFor(toast(R.string.txt_toast_label_no_update));
		assertTrue(downloads().isEmpty());
	}

	@Test
	public void upgradeRowTellsFailure() throws Exception {
		tapUpgradeRow(false);
		waitFor(toast(R.string.txt_toast_label_failed));
	}

	/** A suggested version is offered on the screen: "later" downloads nothing, "upgrade" downloads it. */
	@Test
	public void upgradeRowOffersASuggestedUpdateAndDownloadsItOnUpgrade() throws Exception {
		MainActivity main = tapUpgradeRow(true);
		// The count is 2 because the start-up check was request 1 and the tap made request 2.
		AlertDialog offer = awaitAnswer(2);
		assertEquals("新版本 1.1.0 可以升级", message(offer));
		// For a suggested version the negative button only closes the dialog, so nothing downloads
		// and the screen stays open.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ServerTestSupport.awaitBackground();
		assertTrue(downloads().isEmpty());
		assertFalse(main.isFinishing());

		main.findViewById(R.id.user_center_fragment_upgrade).performClick();
		// The second tap is the third request overall. The positive button starts the download.
		awaitAnswer(3).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return downloads().size() == 1;
			}
		});
		// "path" is present only on a successful download. The name follows "upgrade-" plus the
		// version plus ".apk", here "upgrade-1.1.0.apk".
		File apk = new File(downloads().get(0).getStringExtra("path"));
		assertEquals("upgrade-1.1.0.apk", apk.getName());
		// ISO-8859-1 maps each byte to one char, so any bytes read as a string without decoding
		// errors before the prefix is compared.
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").startsWith("stand-in media app-1.1.0.apk"));
		// The whole suggested-upgrade flow, from offer to download, shows no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** The dialog showing once the server has answered the given number of upgrade checks. */
	private static AlertDialog awaitAnswer(final int checks) throws Exception {
		// The count is compared for equality, so passing the wrong number of checks leaves the
		// condition never true.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return StandInServer.requests("upgrade").size() == checks;
			}
		});
		ServerTestSupport.awaitBackground();
		shadowOf(Looper.getMainLooper()).idle();
		return awaitDialog();
	}

	@Test
	public void upgradeRowExitsOnARefusedForcedUpgrade() throws Exception {
		MainActivity main = tapUpgradeRow(true);
		// The release changes after the start-up check, so only the row's own check sees "force".
		StandInServer.release("2.0.0", "force");
		// Clears the latest dialog so that awaitDialog waits for the forced-upgrade dialog instead
		// of returning an earlier one.
		ShadowAlertDialog.reset();
		main.findViewById(R.id.user_center_fragment_upgrade).performClick();
		// On a forced upgrade the negative button exits, which shows as the main screen finishing
		// once the looper has run.
		awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	/**
	 * Returns whichever AlertDialog was shown last and is still showing. Callers reset
	 * ShadowAlertDialog first wherever an older dialog could still count as the latest.
	 */
	private static AlertDialog awaitDialog() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		// The message is read from the standard android.R.id.message view of the dialog's layout.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void checkUpdateOffersTheNewVersionAndTheServiceDownloadsIt() throws Exception {
		Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		UpdateManager.getInstance(activity).checkUpdate();
		AlertDialog dialog = awaitDialog();
		// 1.1.0 is published as "suggest", so this path shows its recommend-upgrade wording with
		// the version prefixed by "v".
		assertEquals("检测到新版本v1.1.0,建议您立即升级", message(dialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The positive button starts UpdateService with the package URL in the "url" extra.
		Intent start = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		assertTrue(start.getStringExtra("url").endsWith("/media/app-1.1.0.apk"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Robolectric records startService without running the service, so the service is built
		// and started by hand from the captured intent.
		final UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The service's download has finished once it starts the install activity.
				return shadowOf(service).peekNextStartedActivity() != null;
			}
		});
		// The install intent opens the downloaded file, saved as jrsp.apk, with the Android
		// package MIME type.
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("jrsp.apk", apk.getName());
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").startsWith("stand-in media app-1.1.0.apk"));
		NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		// No notification remains under id 42 once the download has finished, and the updating
		// flag is cleared.
		assertNull(shadowOf(notifications).getNotification(42));
		assertFalse(UpdateManager.isUpdating());
	}

	private UpdateCallback recorder() {
		// Records each callback under a short name so a whole run can be compared as one string,
		// e.g. "[force, none, check]".
		return new UpdateCallback() {
			public void onCheckUpdate() {
				calls.add("check");
			}

			public void onForceUpdate() {
				calls.add("force");
			}

			public void onSuggestUpdate() {
				calls.add("suggest");
			}

			public void onNoUpdate() {
				calls.add("none");
			}
		};
	}

	@Test
	public void checkUpdateAnswersLatestForceAndFailure() throws Exception {
		Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// "1.0.0" is not newer, so the dialog says the app is current and the updating flag ends
		// false.
		StandInServer.release("1.0.0", "suggest");
		UpdateManager.getInstance(activity).checkUpdate();
		assertEquals("已经是最新版！", message(awaitDialog()));
		assertFalse(UpdateManager.isUpdating());

		// A forced upgrade refused: the callback hears it.
		StandInServer.release("2.0.0", "force");
		// Clears the "latest version" dialog so that awaitDialog waits for the forced one.
		ShadowAlertDialog.reset();
		UpdateManager.getInstance(activity).setListener(recorder());
		UpdateManager.getInstance(activity).checkUpdate();
		AlertDialog force = awaitDialog();
		assertEquals("当前版本过低，为保证使用，请立即升级至v2.0.0", message(force));
		force.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Refusing a forced upgrade reaches the listener only as onForceUpdate.
		assertEquals("[force]", calls.toString());
		assertFalse(UpdateManager.isUpdating());

		// A type the app does not know is no update, and ends the check.
		StandInServer.release("2.0.0", "other");
		// Not waited on here: the final waitFor for three calls also covers this "none".
		UpdateManager.getInstance(activity).checkUpdate();

		// The check fails: the callback is told the check ended.
		ServerTestSupport.stopServer();
		// Idling first runs any answers still posted to the main thread, so they come before the
		// failed check.
		shadowOf(Looper.getMainLooper()).idle();
		UpdateManager.getInstance(activity).checkUpdate();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Three entries mean the force, unknown-type and failed checks have all been
				// reported.
				return calls.size() == 3;
			}
		});
		assertEquals("[force, none, check]", calls.toString());
		assertFalse(UpdateManager.isUpdating());
	}
}
