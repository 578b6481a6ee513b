/*
 * Drives a feed row's comment section on the main screen under Robolectric, against the local
 * server that ServerTestSupport starts. openMain waits for the first channel's rows, and row
 * climbs from a title's TextView up to the list item. expand taps the comment button and waits for
 * the preview. openDialog chains expand, the comment login through signIn, and a second tap that
 * reaches the input dialog. Each test starts and ends with reset, which clears registered accounts
 * and drops LoginManager's singleton, so a sign-in never carries from one test into the next.
 */
package com.letv.jrspphoneclient.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.ui.activity.CommentLoginActivity;
import com.letv.jrspphoneclient.ui.activity.CommentsActivity;
import com.letv.jrspphoneclient.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.StandInServer;

/**
 * A feed row's comments on the main screen: the preview of the server's comments, the comment
 * login it opens when signed out, and writing a comment through the input dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	/** Titles of the main screen's first two rows (v301 with two comments, v302 with none). */
	public static final String WITH_COMMENTS = "早间新闻速览";
	/**
	 * Both titles are on the first two rows, so openMain waits for this one to show that the first
	 * channel's list has been bound.
	 */
	public static final String WITHOUT_COMMENTS = "城市夜景延时";

	@Before
	public void setUp() throws Exception {
		// reset runs before the server starts as well as after it stops, so each test begins
		// signed out whatever ran before it.
		reset();
		ServerTestSupport.startServer();
	}

	@After
	public void tearDown() throws Exception {
		ServerTestSupport.stopServer();
		reset();
	}

	/**
	 * Accounts.clear drops every registered account, and the reflective write sets LoginManager's
	 * static field "instance" to null, so whatever the earlier instance held cannot reach later
	 * tests; getDeclaredField throws NoSuchFieldException if that field is renamed.
	 */
	public static void reset() throws Exception {
		Accounts.clear();
		Field instance = LoginManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/**
	 * Delegates to ServerTestSupport.waitFor, so the condition is checked under whatever polling
	 * and time limit that helper applies.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		ServerTestSupport.waitFor(condition);
	}

	/** The main screen once its first channel shows rows. */
	public static Activity openMain() throws Exception {
		// setup() runs create, start and resume, which starts the feed request; the rows arrive
		// asynchronously from the server, hence the wait.
		final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The whole decor view is searched on every poll because the list's children only
				// appear once the adapter has bound the server's rows.
				return findText(main.getWindow().getDecorView(), WITHOUT_COMMENTS) != null;
			}
		});
		return main;
	}

	/** The feed row showing the given title. */
	public static View row(Activity main, String title) {
		// Precondition: the title is on screen inside a ListView row; otherwise findText's null,
		// or reaching the decor view whose parent is not a View, makes the climb throw.
		View view = findText(main.getWindow().getDecorView(), title);
		// Stops at the child whose parent is the ListView, which is the row's root, so ids looked
		// up from it stay within that one row.
		while (!(view.getParent() instanceof ListView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/** Taps the row's comment button and waits for its preview to finish loading. */
	public static View expand(final View row) throws Exception {
		// The open_input_button becoming visible is taken as the sign that the preview's comment
		// request has finished.
		row.findViewById(R.id.commentLayout).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return row.findViewById(R.id.open_input_button).getVisibility() == View.VISIBLE;
			}
		});
		return row;
	}

	/**
	 * Depth-first search in child order that returns the first TextView (buttons and EditTexts
	 * included) whose entire text equals the given string; partial matches are never returned, and
	 * with duplicate titles only the first found is.
	 */
	public static View findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Signs in on the comment login screen the given intent opens, with a QQ account. */
	public static void signIn(Intent loginIntent) throws Exception {
		// Built from the intent the main screen started, so the login screen sees whatever extras
		// the row put into it.
		final CommentLoginActivity login = Robolectric
				.buildActivity(CommentLoginActivity.class, loginIntent).setup().get();
		// The account is registered before the QQ button is tapped so that the sign-in finds it
		// and completes; without it the sign-in stays pending, as
		// writingSignedOutOpensCommentLogin relies on.
		Accounts.register(Accounts.QQ, new Accounts.Account("qq-open-1", "qq-token-1", "阿强", ""));
		login.findViewById(R.id.comment_login_qq).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The login screen finishing itself is the sign that the sign-in succeeded.
				return login.isFinishing();
			}
		});
	}

	/** The row's preview, signed in through the comment login, with the input dialog open. */
	static Dialog openDialog(Activity main, View row) throws Exception {
		// The order matters: the first tap on the input button while signed out starts the comment
		// login instead of a dialog, signIn completes it, and only the second tap opens the
		// dialog.
		expand(row);
		row.findViewById(R.id.open_input_button).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so this is the login
		// intent that the first tap started.
		signIn(shadowOf(main).getNextStartedActivity());
		row.findViewById(R.id.open_input_button).performClick();
		// The most recently shown dialog, which after the second tap is the comment input dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * index counts preview rows in comment_container from the top; past the last row getChildAt
	 * returns null and the lookup throws.
	 */
	static TextView summary(View row, int index) {
		ViewGroup container = (ViewGroup) row.findViewById(R.id.comment_container);
		return (TextView) container.getChildAt(index).findViewById(R.id.summary);
	}

	/**
	 * Counts the analytics events with id "login" that MobclickAgent.getEvents recorded, so a test
	 * can check that one sign-in is reported exactly once.
	 */
	private static int loginEvents() {
		int count = 0;
		for (MobclickAgent.Event event : MobclickAgent.getEvents()) {
			if ("login".equals(event.id)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void previewShowsServerCommentsOrEmptyView() throws Exception {
		Activity main = openMain();
		// v302 has no comments, so its expanded row shows empty_comment and hides list_container.
		View empty = expand(row(main, WITHOUT_COMMENTS));
		assertTrue(empty.findViewById(R.id.empty_comment).isShown());
		assertFalse(empty.findViewById(R.id.list_container).isShown());

		View row = expand(row(main, WITH_COMMENTS));
		ViewGroup container = (ViewGroup) row.findViewById(R.id.comment_container);
		assertEquals(2, container.getChildCount());
		assertEquals("早上看正好", summary(row, 0).getText().toString());
		assertEquals("小明", ((TextView) container.getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("简洁明了", summary(row, 1).getText().toString());
		assertTrue(row.findViewById(R.id.list_container).isShown());
		assertFalse(row.findViewById(R.id.empty_comment).isShown());
		// Index 1 is the second getcomment request, because the first was v302's from the expand
		// above; the preview asks for at most 3 comments starting at offset 0.
		Map<String, String> asked = StandInServer.requests("getcomment").get(1);
		assertEquals("v301", asked.get("vid"));
		assertEquals("0", asked.get("offset"));
		assertEquals("3", asked.get("limit"));
	}

	/** Signed out, writing opens the comment login; a cancelled sign-in keeps it open for another try. */
	@Test
	public void writingSignedOutOpensCommentLogin() throws Exception {
		Activity main = openMain();
		View row = expand(row(main, WITH_COMMENTS));
		// Signed out, this tap starts the login activity instead of opening the input dialog.
		row.findViewById(R.id.open_input_button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CommentLoginActivity.class.getName(), next.getComponent().getClassName());
		// No dialog that has been shown may still be showing while holding the comment input
		// field.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown.isShowing() && shown.findViewById(R.id.et_comment_input) != null);
		}

		final CommentLoginActivity login = Robolectric
				.buildActivity(CommentLoginActivity.class, next).setup().get();
		login.findViewById(R.id.comment_login_qq).performClick();
		// Five idle passes let the sign-in's queued callbacks run; with no QQ account registered
		// yet the sign-in does not complete, so the screen stays open and LoginManager still
		// reports signed out.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(login.isFinishing());
		assertFalse(LoginManager.getInstance().isLoggedIn());

		// A second tap while the sign-in is under way is ignored: one sign-in, counted once.
		int logins = loginEvents();
		// With the account registered, the next tap can complete; the two taps below must add
		// exactly one login event.
		Accounts.register(Accounts.QQ, new Accounts.Account("qq-open-1", "qq-token-1", "阿强", ""));
		login.findViewById(R.id.comment_login_qq).performClick();
		login.findViewById(R.id.comment_login_qq).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One event more than before the two taps: the second tap started no second sign-in.
		assertEquals(logins + 1, loginEvents());
		assertTrue(LoginManager.getInstance().isLoggedIn());
		// The user tag joins "qq_" with the registered account's open id.
		assertEquals("qq_qq-open-1", LoginManager.getInstance().getUserTag());
	}

	/** Empty and over-140 texts are refused with the code's messages; a reply starts with its quote. */
	@Test
	public void dialogRefusesEmptyOrTooLongAndQuotesReplies() throws Exception {
		Activity main = openMain();
		View row = row(main, WITH_COMMENTS);
		Dialog dialog = openDialog(main, row);
		EditText input = (EditText) dialog.findViewById(R.id.et_comment_input);

		// Sending with the field still empty is refused with empty_comment_error.
		dialog.findViewById(R.id.bt_send_comment).performClick();
		assertEquals(main.getString(R.string.empty_comment_error), ShadowToast.getTextOfLatestToast());

		StringBuilder text = new StringBuilder();
		// 141 characters is one over the 140 limit; the word_count view counts down from 140, so
		// it reads 140 - 141 = -1.
		for (int i = 0; i < 141; i++) {
			text.append('字');
		}
		input.setText(text);
		assertEquals("-1", ((TextView) dialog.findViewById(R.id.word_count)).getText().toString());
		dialog.findViewById(R.id.bt_send_comment).performClick();
		assertEquals(main.getString(R.string.comment_word_count_exceed), ShadowToast.getTextOfLatestToast());
		// Idling runs any posted work before checking that no "comment" request reached the server
		// and that the dialog stayed open.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(StandInServer.requests("comment").isEmpty());
		assertTrue(dialog.isShowing());

		// cancel closes the dialog. Reply on the first preview comment reopens the same dialog
		// instance, so the earlier input reference still applies, with its text now the quote
		// "//@" + author + ": " + comment text.
		dialog.cancel();
		((ViewGroup) row.findViewById(R.id.comment_container)).getChildAt(0)
				.findViewById(R.id.reply).performClick();
		assertTrue(dialog.isShowing());
		assertEquals("//@小明: 早上看正好", input.getText().toString());
	}

	/** A comment posted while the preview loads again is counted once and shown by the new load. */
	@Test
	public void aCommentPostedWhileThePreviewReloadsIsShown() throws Exception {
		Activity main = openMain();
		final View row = row(main, WITH_COMMENTS);
		Dialog dialog = openDialog(main, row);
		((EditText) dialog.findViewById(R.id.et_comment_input)).setText("好看");
		dialog.findViewById(R.id.bt_send_comment).performClick();
		// Lets the post's background work finish before the row is rebound, so its result lands
		// while the new preview load is in progress.
		ServerTestSupport.awaitBackground();
		// Meanwhile the row is bound anew and its comments opened again.
		((ExpandableCommentsWrapper) row.findViewById(R.id.comments_wrapper)).hideViews();
		row.findViewById(R.id.commentLayout).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "好看".equals(summary(row, 0).getText().toString());
			}
		});
		// The count is 2 from the server plus this one post, which gives 3; a 4 would mean the
		// post was counted both on sending and by the reload.
		assertEquals("3", ((TextView) row.findViewById(R.id.praiseCount)).getText().toString());
	}

	/**
	 * A posted comment goes on top of the preview (which keeps three) and raises the row's count;
	 * the server keeps it, so "view all" lists it first.
	 */
	@Test
	public void postedCommentGoesOnTopAndServerListsIt() throws Exception {
		Activity main = openMain();
		final View row = row(main, WITH_COMMENTS);
		Dialog dialog = openDialog(main, row);
		((EditText) dialog.findViewById(R.id.et_comment_input)).setText("好看");
		dialog.findViewById(R.id.bt_send_comment).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "好看".equals(summary(row, 0).getText().toString());
			}
		});
		assertFalse(dialog.isShowing());
		ViewGroup container = (ViewGroup) row.findViewById(R.id.comment_container);
		// 2 server comments plus the new one make 3 preview rows.
		assertEquals(3, container.getChildCount());
		assertEquals("3", ((TextView) row.findViewById(R.id.praiseCount)).getText().toString());
		Map<String, String> sent = StandInServer.requests("comment").get(0);
		assertEquals("v301", sent.get("vid"));
		assertEquals("好看", sent.get("content"));
		// The comment is sent under the signed-in user's tag as uid.
		assertEquals("qq_qq-open-1", sent.get("uid"));

		// Already signed in, this tap opens the input dialog directly, and the same dialog object
		// is reused, so the earlier reference still works.
		row.findViewById(R.id.open_input_button).performClick();
		((EditText) dialog.findViewById(R.id.et_comment_input)).setText("再看一遍");
		dialog.findViewById(R.id.bt_send_comment).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "再看一遍".equals(summary(row, 0).getText().toString());
			}
		});
		// The preview keeps at most 3 rows: with 4 comments the oldest server comment drops off,
		// and the first server comment moves down to index 2.
		assertEquals(3, container.getChildCount());
		assertEquals("早上看正好", summary(row, 2).getText().toString());

		row.findViewById(R.id.view_all_comments).performClick();
		Intent all = shadowOf(main).getNextStartedActivity();
		assertEquals(CommentsActivity.class.getName(), all.getComponent().getClassName());
		// total is 2 server comments plus the 2 posted.
		assertEquals(4, all.getIntExtra("total", 0));
		final CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, all).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.comments_list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 4;
			}
		});
		List<Map<String, String>> asked = StandInServer.requests("getcomment");
		// The full list's own request asks for up to 10 comments, where the preview asks for 3.
		assertEquals("10", asked.get(asked.size() - 1).get("limit"));
		assertEquals("再看一遍", ((Comment) list.getAdapter().getItem(0)).getText());
		assertEquals("好看", ((Comment) list.getAdapter().getItem(1)).getText());
	}
}
