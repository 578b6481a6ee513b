package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.comments.CommentsTest;

import java.net.HttpURLConnection;
import java.net.URL;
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

import standin.StandInServer;

/** The comment screen a row's "view all" opens: ten comments at a time, the write header. */
@RunWith(RobolectricTestRunner.class)
public class CommentsScreenTest {

	private String server;

	@Before
	public void setUp() throws Exception {
		CommentsTest.reset();
		server = ServerTestSupport.startServer();
	}

	@After
	public void tearDown() throws Exception {
		ServerTestSupport.stopServer();
		CommentsTest.reset();
	}

	@Test
	public void loadsTheNextTenAtTheEnd() throws Exception {
		// Twelve more comments on v301, which has two: fourteen in all.
		for (int i = 1; i <= 12; i++) {
			HttpURLConnection connection = (HttpURLConnection) new URL(server
					+ "?actiontype=comment&vid=v301&content=c" + i).openConnection();
			assertEquals(200, connection.getResponseCode());
			connection.disconnect();
		}
		Activity main = CommentsTest.openMain();
		View row = CommentsTest.expand(CommentsTest.row(main, CommentsTest.WITH_COMMENTS));
		row.findViewById(R.id.view_all_comments).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.comments_list);
		CommentsTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 10;
			}
		});
		assertEquals(screen.getString(R.string.comments_title, 14), screen.getTitle().toString());

		list.smoothScrollBy(100000, 100);
		CommentsTest.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return list.getAdapter().getCount() == 14;
			}
		});
		List<Map<String, String>> asked = StandInServer.requests("getcomment");
		Map<String, String> last = asked.get(asked.size() - 1);
		assertEquals("v301", last.get("vid"));
		assertEquals("10", last.get("offset"));
		assertEquals("10", last.get("limit"));

		// The write header asks for a sign-in first.
		screen.findViewById(R.id.comments_write).performClick();
		assertEquals(CommentLoginActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
