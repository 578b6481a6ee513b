package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.login.LoginCallback;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.login.LoginStats;
import com.letv.jrspphoneclient.login.WeiboLoginManager;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.wxapi.WXEntryActivity;
import com.tencent.weibo.sdk.android.component.Authorize;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.StandInServer;

/**
 * The login screen from the first run's splash: the four providers through their SDK stand-ins,
 * skip, the interest choice, and the account in the main screen's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
		Accounts.clear();
		resetLoginManager();
	}

	@After
	public void tearDown() throws Exception {
		ServerTestSupport.stopServer();
		Accounts.clear();
		resetLoginManager();
	}

	public static void resetLoginManager() throws Exception {
		// Sets LoginManager's private static instance field to null by reflection, dropping the
		// manager an earlier test used.
		Field instance = LoginManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	public static void settle() throws Exception {
		// Ten rounds of idling the main looper with a 5 ms pause between them give background
		// threads time to post results, which the next idle then runs; a single idle could miss
		// work posted just after it.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/**
	 * Set by loginScreen and used by the Tencent tests, so any test that uses it must call
	 * loginScreen first.
	 */
	private static ActivityController<WBLoginActivity> loginController;

	/** The first run: the splash opens the login screen, which asks for the interest survey. */
	public static WBLoginActivity loginScreen() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advancing the clock by a second lets the splash's timed work run before its started
		// intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(WBLoginActivity.class.getName(), next.getComponent().getClassName());
		loginController = Robolectric.buildActivity(WBLoginActivity.class, next).setup();
		WBLoginActivity login = loginController.get();
		// The login screen fetches the interest survey in the background. Waiting for that
		// request, then for background work and the looper, means the answer is handled before the
		// test taps anything.
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !StandInServer.requests("interestsurvey").isEmpty();
			}
		});
		ServerTestSupport.awaitBackground();
		settle();
		return login;
	}

	/** Waits until the activity opens its next screen. */
	public static Intent nextScreen(final Activity activity) throws Exception {
		// A one-element array lets the anonymous Callable hand back the intent it found.
		final Intent[] next = new Intent[1];
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity takes the intent off the queue, so the non-null value is
				// kept here and not asked for again.
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** Confirms the interest choice; the main screen it opens. */
	public static Activity mainAfterInterests(Intent interests) throws Exception {
		assertEquals(InterestChooseActivity.class.getName(), interests.getComponent().getClassName());
		Activity choose = Robolectric.buildActivity(InterestChooseActivity.class, interests).setup().get();
		choose.findViewById(R.id.interest_confirm).performClick();
		// The confirm click is expected to start the main screen at once, with no wait.
		return mainScreen(shadowOf(choose).getNextStartedActivity());
	}

	public static Activity mainScreen(Intent main) throws Exception {
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		settle();
		return activity;
	}

	/** The name in the user centre's header, in the main screen's drawer. */
	public static String header(Activity main) {
		View drawer = main.findViewById(R.id.main_drawer);
		return ((TextView) drawer.findViewById(R.id.user_center_fragment_name)).getText().toString();
	}

	/** Logged in: LoginManager's state, the login type, the cached user and the login report. */
	static void assertLoggedIn(final String type, final String uid, final String name) throws Exception {
		assertTrue(LoginManager.getInstance().isLoggedIn());
		assertEquals(type, LoginStats.getLoginType());
		// The cached user is read back under the same key FriendTest removes, and its nickname is
		// compared.
		assertEquals(name, ((LoginInfo) DataCache.getDefault(RuntimeEnvironment.getApplication())
				.getSerializable("login_user_info2")).getNickname());
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Exactly one report must match source, uid and name; a second report keeps the
				// wait from passing.
				List<Map<String, String>> reports = StandInServer.requests("userinfo");
				return reports.size() == 1 && type.equals(reports.get(0).get("source"))
						&& uid.equals(reports.get(0).get("uid")) && name.equals(reports.get(0).get("uname"));
			}
		});
	}

	@Test
	public void sinaWeiboLogsInAndTheDrawerShowsTheAccount() throws Exception {
		Accounts.register(Accounts.SINA_WEIBO, new Accounts.Account("1001", "sina-token", "微博用户", "http://127.0.0.1/s.png"));
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_sina).performClick();
		Intent next = nextScreen(login);
		// The login screen finishes itself once it has opened the next screen.
		assertTrue(login.isFinishing());
		assertLoggedIn("weibo", "1001", "微博用户");
		assertEquals("微博用户", header(mainAfterInterests(next)));
	}

	@Test
	public void tencentWeiboLogsInOnceAndTheDrawerShowsTheAccount() throws Exception {
		Accounts.register(Accounts.TENCENT_WEIBO, new Accounts.Account("tw1", "tw-token", "腾讯用户", "http://127.0.0.1/t.png"));
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_tencent_weibo).performClick();
		// The Tencent Weibo app is in front while it answers; then the login screen comes back.
		loginController.pause();
		settle();
		loginController.resume();
		Intent next = nextScreen(login);
		assertLoggedIn("tencentweibo", "tw1", "腾讯用户");
		ServerTestSupport.awaitBackground();
		settle();
		// After background work and the looper settle, there is still one userinfo report, so the
		// resume does not log in a second time.
		assertEquals(1, StandInServer.requests("userinfo").size());
		assertEquals("腾讯用户", header(mainAfterInterests(next)));
	}

	@Test
	public void tencentWeiboWebSignInLogsInOnceWhenTheScreenComesBack() throws Exception {
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_tencent_weibo).performClick();
		settle();
		Intent web = shadowOf(login).getNextStartedActivity();
		assertEquals(Authorize.class.getName(), web.getComponent().getClassName());
		// The user signs in on the web page, which stores the token; the login screen comes back.
		Accounts.register(Accounts.TENCENT_WEIBO, new Accounts.Account("tw1", "tw-token", "腾讯用户", "http://127.0.0.1/t.png"));
		// Building the Authorize screen acts out the web sign-in, using the account registered
		// just before.
		Robolectric.buildActivity(Authorize.class, web).setup();
		loginController.pause().resume();
		Intent next = nextScreen(login);
		assertEquals(InterestChooseActivity.class.getName(), next.getComponent().getClassName());
		assertLoggedIn("tencentweibo", "tw1", "腾讯用户");
		// A second pause and resume must start nothing more, so the web sign-in is handled only
		// once.
		loginController.pause().resume();
		settle();
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void tencentWeiboWebSignInFromTheCommentLoginSignsIn() throws Exception {
		ActivityController<CommentLoginActivity> controller = Robolectric.buildActivity(CommentLoginActivity.class).setup();
		final CommentLoginActivity login = controller.get();
		login.findViewById(R.id.comment_login_tencent_weibo).performClick();
		settle();
		Intent web = shadowOf(login).getNextStartedActivity();
		assertEquals(Authorize.class.getName(), web.getComponent().getClassName());
		Accounts.register(Accounts.TENCENT_WEIBO, new Accounts.Account("tw1", "tw-token", "腾讯用户", "http://127.0.0.1/t.png"));
		Robolectric.buildActivity(Authorize.class, web).setup();
		// The comment login screen also completes the web sign-in on resume, and then closes.
		controller.pause().resume();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		assertLoggedIn("tencentweibo", "tw1", "腾讯用户");
	}

	@Test
	public void qqLogsInAndTheDrawerShowsTheAccount() throws Exception {
		Accounts.register(Accounts.QQ, new Accounts.Account("qq1", "qq-token", "QQ用户", "http://127.0.0.1/q.png"));
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_qq).performClick();
		Intent next = nextScreen(login);
		assertLoggedIn("qq", "qq1", "QQ用户");
		assertEquals("QQ用户", header(mainAfterInterests(next)));
	}

	@Test
	public void weixinLogsInThroughTheServerAndTheDrawerShowsTheAccount() throws Exception {
		// The WeChat button goes on only when its package looks installed (the toast test shows
		// the other case), so a package is registered first.
		installWeixin();
		Accounts.register(Accounts.WECHAT, new Accounts.Account("wx_open_1", "wx-code", "微信用户", null));
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_weixin).performClick();
		answerAsWeixin(login);
		Intent next = nextScreen(login);
		// The code bought a token, the token the user.
		assertTrue(received("/sns/oauth2/access_token?", "code=wx-code"));
		// The test expects the access token to be token- followed by the code, so wx-code yields
		// token-wx-code.
		assertTrue(received("/sns/userinfo?", "access_token=token-wx-code"));
		assertLoggedIn("weixin", "wx_open_1", "微信用户");
		assertEquals("微信用户", header(mainAfterInterests(next)));
	}

	/** WeChat answers by starting the app's WXEntryActivity, which hands the answer on and closes. */
	private static void answerAsWeixin(Activity login) throws Exception {
		Intent answer = shadowOf(login).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// WXEntryActivity must finish during setup, having passed the answer on to the login
		// screen.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
	}

	private static boolean received(String path, String param) {
		for (String line : StandInServer.received()) {
			// A line matches by its path prefix and a parameter anywhere after it, so parameter
			// order does not matter.
			if (line.startsWith(path) && line.contains(param)) {
				return true;
			}
		}
		return false;
	}

	private static void installWeixin() {
		PackageInfo weixin = new PackageInfo();
		// Only the package name is set, which is enough for the package manager shadow to list the
		// app as installed.
		weixin.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
	}

	@Test
	public void withNoAccountRegisteredTheLoginIsCancelledAndTheScreenStays() throws Exception {
		installWeixin();
		WBLoginActivity login = loginScreen();
		// With nothing registered, each provider cancels; all three are tried in turn on the same
		// screen.
		login.findViewById(R.id.login_sina).performClick();
		login.findViewById(R.id.login_qq).performClick();
		settle();
		login.findViewById(R.id.login_weixin).performClick();
		answerAsWeixin(login);
		settle();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		assertFalse(LoginManager.getInstance().isLoggedIn());
		// none is the login type while nobody is logged in, as the skip test also shows.
		assertEquals("none", LoginStats.getLoginType());
	}

	@Test
	public void aSinaSignInWithoutAValidTokenLetsAnotherProviderSignIn() throws Exception {
		Accounts.register(Accounts.SINA_WEIBO, new Accounts.Account("1001", "", "微博用户", null));
		Accounts.register(Accounts.QQ, new Accounts.Account("qq1", "qq-token", "QQ用户", null));
		final CommentLoginActivity login = Robolectric.buildActivity(CommentLoginActivity.class).setup().get();
		login.findViewById(R.id.comment_login_sina).performClick();
		settle();
		// The QQ tap comes after the Sina attempt has settled, and must still log in and close the
		// screen.
		login.findViewById(R.id.comment_login_qq).performClick();
		ServerTestSupport.waitFor(() -> login.isFinishing());
		assertLoggedIn("qq", "qq1", "QQ用户");
	}

	@Test
	public void backingOutOfTheWeiboAppCancelsTheSinaSignIn() throws Exception {
		// A one-element array counts onCancel calls from the anonymous callback; exactly one is
		// expected.
		final int[] cancels = new int[1];
		WeiboLoginManager weibo = new WeiboLoginManager(Robolectric.buildActivity(CommentLoginActivity.class).setup().get());
		weibo.login(new LoginCallback() {
			public void onSuccess(LoginInfo loginInfo) {
			}

			public void onCancel() {
				cancels[0]++;
			}

			public void onError() {
			}

			public void onComplete() {
			}
		});
		// The Weibo app closes without a result intent.
		weibo.onActivityResult(32973, Activity.RESULT_CANCELED, null);
		// A cancelled result with no data must reach onCancel exactly once.
		assertEquals(1, cancels[0]);
	}

	@Test
	public void weixinNotInstalledShowsTheToastOnly() throws Exception {
		Accounts.register(Accounts.WECHAT, new Accounts.Account("wx_open_1", "wx-code", "微信用户", null));
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_weixin).performClick();
		settle();
		// Without installWeixin, the tap only shows the not-installed toast and starts nothing.
		assertEquals(login.getString(R.string.not_installed_weixin), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void skipGoesOnWithoutAnAccount() throws Exception {
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_skip).performClick();
		settle();
		Activity main = mainAfterInterests(shadowOf(login).getNextStartedActivity());
		assertFalse(LoginManager.getInstance().isLoggedIn());
		assertEquals("none", LoginStats.getLoginType());
		// With no account, the drawer header shows the tap-to-login prompt.
		assertEquals(login.getString(R.string.user_center_tip_click_to_login), header(main));
	}

	@Test
	public void withoutTheSurveySkipOpensTheMainScreen() throws Exception {
		// With the server stopped, the survey request fails; skip must then go straight to the
		// main screen, bypassing the interest choice.
		StandInServer.stop();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		WBLoginActivity login = Robolectric.buildActivity(WBLoginActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		// A fixed sleep gives the failing survey request time to end, since no request will arrive
		// to wait for.
		Thread.sleep(500);
		settle();
		login.findViewById(R.id.login_skip).performClick();
		settle();
		assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void interestsComePreselectedAndConfirmSendsTheChosenIds() throws Exception {
		WBLoginActivity login = loginScreen();
		login.findViewById(R.id.login_skip).performClick();
		settle();
		Activity choose = Robolectric.buildActivity(InterestChooseActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		settle();
		ListView list = (ListView) choose.findViewById(R.id.interest_list);
		// Each list row is one interest group with its own grid of tags; in the first group the
		// first tag starts checked and the second unchecked.
		GridView first = (GridView) list.getChildAt(0).findViewById(R.id.interest_group_tags);
		GridView second = (GridView) list.getChildAt(1).findViewById(R.id.interest_group_tags);
		assertEquals(View.VISIBLE, first.getChildAt(0).findViewById(R.id.interest_tag_mark_checked).getVisibility());
		assertEquals(View.GONE, first.getChildAt(1).findViewById(R.id.interest_tag_mark_checked).getVisibility());
		// Choose 搞笑 (12), drop 五分钟内 (22).
		first.performItemClick(first.getChildAt(1), 1, 1);
		second.performItemClick(second.getChildAt(1), 1, 1);
		assertEquals(View.VISIBLE, first.getChildAt(1).findViewById(R.id.interest_tag_mark_checked).getVisibility());
		choose.findViewById(R.id.interest_confirm).performClick();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !StandInServer.requests("setusertag").isEmpty();
			}
		});
		// Expected ids: 11, preselected, and 12, just chosen, joined with a hyphen; 22 is gone
		// after its click.
		assertEquals("11-12", StandInServer.requests("setusertag").get(0).get("tag"));
		assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
		assertTrue(choose.isFinishing());
	}
}
