/*
 * Checks under Robolectric that the main screen's user-centre drawer shows the QQ account after
 * login, that confirming the logout dialog clears the header, LoginManager, LoginStats and the
 * cached "login_user_info2" entry, that cancelling it keeps the login, and that a new MainActivity
 * restores the login from that cache entry only while it exists. Every test starts the same way:
 * the server running, Accounts holding only the registered QQ account, and LoginManager reset.
 * tearDown undoes all three so that no login state carries into the next test. The LoginTest
 * helpers drive the screens, and loggedInMain is the shared starting state.
 */
package com.letv.jrspphoneclient.ui.fragment;

import static com.letv.jrspphoneclient.ui.activity.LoginTest.header;
import static com.letv.jrspphoneclient.ui.activity.LoginTest.loginScreen;
import static com.letv.jrspphoneclient.ui.activity.LoginTest.mainAfterInterests;
import static com.letv.jrspphoneclient.ui.activity.LoginTest.mainScreen;
import static com.letv.jrspphoneclient.ui.activity.LoginTest.nextScreen;
import static com.letv.jrspphoneclient.ui.activity.LoginTest.resetLoginManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.login.LoginStats;
import com.letv.jrspphoneclient.ui.activity.CommentLoginActivity;
import com.letv.jrspphoneclient.ui.activity.LoginTest;
import com.letv.jrspphoneclient.ui.activity.MainActivity;
import com.letv.jrspphoneclient.ui.activity.WBLoginActivity;
import com.letv.jrspphoneclient.util.DataCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Accounts;

/** The account in the user centre (the main screen's drawer): kept across starts, and logout. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	/**
	 * Header text shown when nobody is logged in. It is read from the app's own string resource in
	 * setUp, so the asserts follow any change to that text.
	 */
	private String loggedOut;

	@Before
	public void setUp() throws Exception {
		// The server starts first, because the login flow and the main screen call it.
		ServerTestSupport.startServer();
		Accounts.clear();
		// Clears any login an earlier test left in the LoginManager singleton.
		resetLoginManager();
		// The only registered account, so the QQ button logs in with id "qq1", token "qq-token"
		// and name "QQ用户", which the asserts below expect.
		Accounts.register(Accounts.QQ, new Accounts.Account("qq1", "qq-token", "QQ用户", "http://127.0.0.1/q.png"));
		loggedOut = RuntimeEnvironment.getApplication().getString(R.string.user_center_tip_click_to_login);
	}

	@After
	public void tearDown() throws Exception {
		// Mirrors setUp so the server, the Accounts registry and the LoginManager singleton are
		// all left empty for the next test.
		ServerTestSupport.stopServer();
		Accounts.clear();
		resetLoginManager();
	}

	/** Logs in with QQ from the first run's login screen; the main screen that follows. */
	private static Activity loggedInMain() throws Exception {
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_qq).performClick();
		Activity main = mainAfterInterests(nextScreen(login));
		// Checked here so that a failed login shows up in this helper rather than as a confusing
		// failure in a later assert.
		assertEquals("QQ用户", header(main));
		return main;
	}

	private static Object cachedLogin() {
		// Null means no login is cached. The key must match the one the app writes, or the
		// assertNull and remove calls below test nothing.
		return DataCache.getDefault(RuntimeEnvironment.getApplication()).getSerializable("login_user_info2");
	}

	@Test
	public void logoutClearsTheHeaderAndTheCachedLogin() throws Exception {
		Activity main = loggedInMain();
		// While logged in, tapping the avatar opens the logout question rather than the login
		// screen.
		main.findViewById(R.id.user_center_fragment_avatar).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work the click started finish before the header and login state are read.
		LoginTest.settle();
		assertEquals(loggedOut, header(main));
		// The login view is hidden (GONE) once logged out, not merely emptied.
		assertEquals(View.GONE, main.findViewById(R.id.user_center_fragment_login).getVisibility());
		assertFalse(LoginManager.getInstance().isLoggedIn());
		assertEquals("none", LoginStats.getLoginType());
		assertNull(cachedLogin());
		// Logged out, the avatar opens the login instead of the logout question.
		main.findViewById(R.id.user_center_fragment_avatar).performClick();
		// getNextStartedActivity takes the next recorded start intent, so this checks that the
		// second avatar tap started CommentLoginActivity.
		assertEquals(CommentLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancellingTheLogoutQuestionKeepsTheLogin() throws Exception {
		Activity main = loggedInMain();
		main.findViewById(R.id.user_center_fragment_avatar).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Waits as the logout path does, so an unwanted logout would have had time to show before
		// the asserts.
		LoginTest.settle();
		assertEquals("QQ用户", header(main));
		assertTrue(LoginManager.getInstance().isLoggedIn());
	}

	@Test
	public void theNextStartRestoresTheCachedLoginUnlessTheCacheIsGone() throws Exception {
		// Only run for its side effect, which writes "login_user_info2" to DataCache.
		loggedInMain();
		// A new process: LoginManager starts logged out; the cached user fills the header again.
		resetLoginManager();
		// A fresh MainActivity sees only the cached entry, because LoginManager was just reset.
		Activity main = mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertEquals("QQ用户", header(main));
		assertTrue(LoginManager.getInstance().isLoggedIn());
		// The token comes back from the cache, since it equals the registered "qq-token" although
		// no login ran in this start.
		assertEquals("qq-token", LoginManager.getInstance().getAccessToken());
		// The cached user expired: the next start ends the login.
		resetLoginManager();
		// With the entry removed, the start must end the login, so the header falls back to
		// loggedOut and the login type to "none".
		DataCache.getDefault(RuntimeEnvironment.getApplication()).remove("login_user_info2");
		main = mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		assertEquals(loggedOut, header(main));
		assertEquals("none", LoginStats.getLoginType());
		assertFalse(LoginManager.getInstance().isLoggedIn());
	}
}
