package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.login.LoginInfo;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.login.LoginStats;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;

/** The friends' timeline, opened from the main screen's friends item. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

	/**
	 * Taken in setUp; the data cache and the logout calls are given this application.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ServerTestSupport.startServer();
		Accounts.clear();
		LoginStats.logout(app);
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
		Accounts.clear();
		LoginStats.logout(app);
	}

	/** The state a Sina Weibo login leaves behind (see UserInfoRequestListener). */
	private void loggedInWithWeibo(String token) {
		loggedIn("weibo", token);
	}

	private void loggedIn(String source, String token) {
		// The cached user is removed first, so the screen reads the login saved below and not one
		// left by another test.
		DataCache.getDefault(app).remove("login_user_info2");
		LoginInfo login = new LoginInfo();
		login.setNickname("Me");
		login.setOpenId("1001");
		login.setAccessToken(token);
		login.setSource(source);
		// The manager's flag and token, the saved login info and the tracked source are all set
		// here, so no login screen has to run.
		LoginManager.getInstance().setLoggedIn(true);
		LoginManager.getInstance().setAccessToken(token);
		LoginManager.getInstance().saveLoginInfo(login);
		LoginStats.trackLogin(source);
	}

	/** Taps the main screen's friends item and starts the screen it asks for. */
	private static FriendActivity openFromMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The friends item has no id to look up, so it is found by its text anywhere in the
		// window.
		View friends = FavoriteTest.findText(main.getWindow().getDecorView(), main.getString(R.string.main_menu_friends));
		friends.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FriendActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(FriendActivity.class, intent).setup().get();
	}

	/** The post texts the list shows, in order. */
	private static List<String> shownPosts(FriendActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.friend_list);
		// An explicit measure and layout at 480 by 20000 pixels makes the list create a child view
		// for every row that fits, so rows can be read from its children. This also puts the
		// list's end in view, which the screen answers by loading the next page.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView text = (TextView) list.getChildAt(i).findViewById(R.id.trend_content_text_view);
			// Rows without the content text view, such as the more row, are skipped.
			if (text != null) {
				texts.add(text.getText().toString());
			}
		}
		return texts;
	}

	private static String statusText(FriendActivity activity) {
		// Null means the status panel is hidden; otherwise its text is returned, such as the
		// no-login or expired message.
		return activity.findViewById(R.id.friend_status).getVisibility() != View.VISIBLE ? null
				: ((TextView) activity.findViewById(R.id.friend_status_text)).getText().toString();
	}

	@Test
	public void listsTheFriendsPostsPageByPageAndOpensOneInTheWebPlayer() throws Exception {
		Accounts.Account account = new Accounts.Account("1001", "wb-token", "Me", null);
		for (int i = 1; i <= 12; i++) {
			// Timestamps rise with i, so post 12 is the newest and heads the first page.
			account.addPost(new Accounts.Post(1400000000L + i, "friend" + i, null, "post " + i, null,
					"http://127.0.0.1/media/v" + i + ".mp4"));
		}
		Accounts.register(Accounts.SINA_WEIBO, account);
		loggedInWithWeibo("wb-token");

		final FriendActivity activity = openFromMain();
		ServerTestSupport.waitFor(() -> shownPosts(activity).size() == 10);
		assertEquals("post 12", shownPosts(activity).get(0));
		// Ten per page: post 12 down to post 3.
		assertEquals("post 3", shownPosts(activity).get(9));
		assertEquals(null, statusText(activity));

		// The "more" row, and the list's end coming into view, bring the next page (the last) once.
		View more = FavoriteTest.findText(activity.findViewById(R.id.friend_list), activity.getString(R.string.friend_more));
		more.performClick();
		ServerTestSupport.waitFor(() -> shownPosts(activity).size() == 12);
		assertEquals("post 1", shownPosts(activity).get(11));
		// Once the last page is in, the more row is hidden; the count staying at twelve shows that
		// page was added once.
		ServerTestSupport.waitFor(() -> more.getVisibility() == View.GONE);
		assertEquals(12, shownPosts(activity).size());

		ListView list = (ListView) activity.findViewById(R.id.friend_list);
		// The first row after the headers holds post 12, and its container starts the web player
		// with that post's media URL.
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.trend_container).performClick();
		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlayActivityFroWebView.class.getName(), player.getComponent().getClassName());
		assertEquals("http://127.0.0.1/media/v12.mp4", player.getStringExtra("url"));
	}

	@Test
	public void theMenusRefreshLoadsTheNewestPageAgain() throws Exception {
		Accounts.Account account = new Accounts.Account("1001", "wb-token", "Me", null);
		for (int i = 1; i <= 12; i++) {
			account.addPost(new Accounts.Post(1400000000L + i, "f", null, "post " + i, null, "http://127.0.0.1/media/v.mp4"));
		}
		Accounts.register(Accounts.SINA_WEIBO, account);
		loggedInWithWeibo("wb-token");
		final FriendActivity activity = openFromMain();
		// The list's end in view brings the second page by itself.
		ServerTestSupport.waitFor(() -> shownPosts(activity).size() == 12);

		// Added after both pages are in; refresh must reload from the newest, so post 13 comes
		// first and post 4 tenth.
		account.addPost(new Accounts.Post(1400000013L, "f", null, "post 13", null, "http://127.0.0.1/media/v.mp4"));
		FavoriteTest.findText(activity.getWindow().getDecorView(), activity.getString(R.string.friend_refresh)).performClick();
		ServerTestSupport.waitFor(() -> "post 13".equals(shownPosts(activity).get(0)));
		assertEquals("post 4", shownPosts(activity).get(9));
	}

	@Test
	public void withoutALoginTheScreenAsksToLogIn() throws Exception {
		FriendActivity activity = openFromMain();
		// With no login, the status panel shows the no-login text, and its login button leads to
		// the comment login screen.
		assertEquals(activity.getString(R.string.friend_no_login), statusText(activity));
		activity.findViewById(R.id.friend_login).performClick();
		assertEquals(CommentLoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aTokenTheProviderRefusesAsksToLogInAgain() throws Exception {
		// setUp left no account registered for this token, so the provider refuses it.
		loggedInWithWeibo("expired-token");
		final FriendActivity activity = openFromMain();
		ServerTestSupport.waitFor(() -> statusText(activity) != null);
		assertEquals(activity.getString(R.string.friend_login_expired), statusText(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.friend_login).getVisibility());
	}

	@Test
	public void aTencentWeiboLoginShowsItsTimelineEightAtATime() throws Exception {
		Accounts.Account account = new Accounts.Account("tw1", "tw-token", "Me", null);
		for (int i = 1; i <= 13; i++) {
			account.addPost(new Accounts.Post(1400000000L + i, "f", null, "post " + i, null, "http://127.0.0.1/media/v.mp4"));
		}
		Accounts.register(Accounts.TENCENT_WEIBO, account);
		loggedIn("tencentweibo", "tw-token");
		// As the friends item starts it.
		final FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
		// The check is at least eight, because the layout in shownPosts may already have brought
		// in the next page.
		ServerTestSupport.waitFor(() -> shownPosts(activity).size() >= 8);
		assertEquals("post 13", shownPosts(activity).get(0));
		// The list's end in view brings the older posts, until a page comes back empty.
		final View more = FavoriteTest.findText(activity.findViewById(R.id.friend_list), activity.getString(R.string.friend_more));
		// With thirteen posts and eight per page, the second page holds post 5 down to post 1; the
		// third comes back empty, which hides the more row.
		ServerTestSupport.waitFor(() -> shownPosts(activity).size() == 13 && more.getVisibility() == View.GONE);
		assertEquals("post 5", shownPosts(activity).get(8));
		assertEquals("post 1", shownPosts(activity).get(12));
	}
}
