package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.comments.CommentsTest;
import com.letv.jrspphoneclient.data.Comment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The comment screen a row's "view all" opens: ten comments at a time, the write header. */
@RunWith(RobolectricTestRunner.class)
public class CommentsScreenTest {

	/**
	 * Base URL that startServer returns; comments are posted by appending query parameters to it.
	 */
	private String server;

	@Before
	public void setUp() throws Exception {
		// Reset before the server starts, so a comment left by an earlier test cannot change the
		// fourteen and fifteen this test expects.
		CommentsTest.reset();
		server = ServerTestSupport.startServer();
	}

	@After
	public void tearDown() throws Exception {
		ServerTestSupport.stopServer();
		CommentsTest.reset();
	}

	@Test
	public void loadsTheNextTenAtTheEndAfterThoseShownAndPostedComments() throws Exception {
		// Twelve more comments on v301, which has two: fourteen in all.
		for (int i = 1; i <= 12; i++) {
			// Each request posts one comment, c1 to c12, through the actiontype=comment call; a
			// non-200 answer fails here rather than later as a wrong count.
			HttpURLConnection connection = (HttpURLConnection) new URL(server
					+ "?actiontype=comment&vid=v301&content=c" + i).openConnection();
			assertEquals(200, connection.getResponseCode());
			connection.disconnect();
		}
		Activity main = CommentsTest.openMain();
		View row = CommentsTest.expand(CommentsTest.row(main, CommentsTest.WITH_COMMENTS));
		row.findViewById(R.id.view_all_comments).performClick();
		// The click only records the started intent; the screen is built from that intent so it
		// receives the video the row passed.
		Intent intent = shadowOf(main).getNextStartedActivity();
		CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.comments_list);
		// The first page loads in the background, so the test polls for ten rows instead of
		// asserting at once.
		CommentsTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 10;
			}
		});
		// The title counts all fourteen comments on the server, not the ten shown.
		assertEquals(screen.getString(R.string.comments_title, 14), screen.getTitle().toString());

		// The write header asks for a sign-in first; a comment written then goes on top.
		screen.findViewById(R.id.comments_write).performClick();
		// Without a sign-in, the write header starts the comment login screen instead of the input
		// dialog.
		Intent login = shadowOf(screen).getNextStartedActivity();
		assertEquals(CommentLoginActivity.class.getName(), login.getComponent().getClassName());
		CommentsTest.signIn(login);
		// After signIn, the same click opens the input dialog, which is then taken as the latest
		// dialog.
		screen.findViewById(R.id.comments_write).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_comment_input)).setText("新评论");
		dialog.findViewById(R.id.bt_send_comment).performClick();
		CommentsTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 11;
			}
		});
		// The posted comment is inserted at position zero, so the list now holds eleven.
		assertEquals("新评论", ((Comment) list.getAdapter().getItem(0)).getText());

		// The next page follows the eleven shown: each comment once, and the server's count.
		list.smoothScrollBy(100000, 100);
		CommentsTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Advancing the main looper by 100 ms on each poll lets the scroll run, so the
				// end-of-list load can fire.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return list.getAdapter().getCount() == 15;
			}
		});
		// A set of texts catches overlap: if the new page repeated any of the eleven shown, fewer
		// than fifteen distinct texts would remain.
		Set<String> texts = new HashSet<String>();
		for (int i = 0; i < 15; i++) {
			texts.add(((Comment) list.getAdapter().getItem(i)).getText());
		}
		assertEquals(15, texts.size());
		// Fifteen now: the fourteen seeded plus the one posted.
		assertEquals(screen.getString(R.string.comments_title, 15), screen.getTitle().toString());
		List<Map<String, String>> asked = StandInServer.requests("getcomment");
		Map<String, String> last = asked.get(asked.size() - 1);
		assertEquals("v301", last.get("vid"));
		// The offset is the eleven rows already shown, ten from the first page plus the posted
		// one; with limit 10 the server holds only four more, giving 11 + 4 = 15 rows.
		assertEquals("11", last.get("offset"));
		assertEquals("10", last.get("limit"));
	}
}
