/*
 * Each test opens the main screen through InlinePlayerTest.openMain against a fresh StandInServer
 * and drives a row. It then checks the requests the app sent, through StandInServer.requests, and
 * the screen the row opened. setUp and tearDown also null LikeDao's singleton, so videos liked in
 * one test are not seen in the next. The web player tests build PlayActivityFroWebView from the
 * intent the row started, so the page url and title are checked as the app passes them.
 */
package com.letv.jrspphoneclient.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.database.LikeDao;
import com.letv.jrspphoneclient.media.InlinePlayerTest;
import com.letv.jrspphoneclient.ui.activity.AlbumActivity;
import com.letv.jrspphoneclient.ui.activity.PlayActivityFroWebView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A feed row's like, its album row and its source link, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoRowTest {

	/**
	 * The base url returned by startServer; page urls are built from it.
	 */
	private String server;

	@Before
	public void setUp() throws Exception {
		// Cleared here as well as by reset, because startServer skips reset when the application
		// is unchanged.
		resetLikes();
		server = ServerTestSupport.startServer();
	}

	@After
	public void tearDown() throws Exception {
		ServerTestSupport.stopServer();
		resetLikes();
	}

	private static void resetLikes() throws Exception {
		Field instance = LikeDao.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static List<Map<String, String>> likes() {
		// Keeps only the favor requests with type 1, which count as likes here; removal runs
		// backwards so the indices still to visit do not shift.
		List<Map<String, String>> likes = StandInServer.requests("favor");
		for (int i = likes.size() - 1; i >= 0; i--)
			if (!"1".equals(likes.get(i).get("type")))
				likes.remove(i);
		return likes;
	}

	@Test
	public void aLikeIsSentOnceAndCounted() throws Exception {
		Activity main = InlinePlayerTest.openMain();
		View row = InlinePlayerTest.row(main, InlinePlayerTest.PLAYS);
		TextView count = (TextView) row.findViewById(R.id.commentCount);
		// 12 is the count the server sends for this row.
		assertEquals("12", count.getText().toString());

		// The first tap adds one to the count locally at once and marks the heart selected.
		row.findViewById(R.id.loveLayout).performClick();
		assertEquals("13", count.getText().toString());
		assertTrue(row.findViewById(R.id.loveLayout).isSelected());
		// A second tap is refused with a toast and changes nothing.
		row.findViewById(R.id.loveLayout).performClick();
		assertEquals(main.getString(R.string.already_like), ShadowToast.getTextOfLatestToast());
		assertEquals("13", count.getText().toString());
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Two favor requests in all but only one of type 1: the like itself is sent once.
				return likes().size() == 1 && StandInServer.requests("favor").size() == 2;
			}
		});
		assertEquals("v301", likes().get(0).get("vid"));

		// The server counted it, and the app remembers it was liked.
		row = InlinePlayerTest.row(InlinePlayerTest.openMain(), InlinePlayerTest.PLAYS);
		// Reopening the main screen loads the rows again, so 13 here comes from the server and the
		// selection from the stored like.
		assertEquals("13", ((TextView) row.findViewById(R.id.commentCount)).getText().toString());
		assertTrue(row.findViewById(R.id.loveLayout).isSelected());
		// Tapping an already liked row on the new screen sends no like, so the count stays at one.
		row.findViewById(R.id.loveLayout).performClick();
		assertEquals("13", ((TextView) row.findViewById(R.id.commentCount)).getText().toString());
		assertEquals(1, likes().size());
	}

	@Test
	public void anAlbumRowOpensTheAlbumWithItsVideos() throws Exception {
		Activity main = InlinePlayerTest.openMain();
		final ListView list = (ListView) main.findViewById(R.id.video_list);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Measured and laid out 4000 px tall on every pass, so rows below the first screen
				// also get views.
				list.measure(0, 0);
				list.layout(0, 0, 480, 4000);
				return InlinePlayerTest.findText(list, "夏日专题") != null;
			}
		});
		View album = InlinePlayerTest.row(main, "夏日专题");
		album.findViewById(R.id.album_cover).performClick();
		// The click starts AlbumActivity with the album's StringInfo as the album extra.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("z31", ((StringInfo) intent.getSerializableExtra("album")).getZid());

		// Built from that intent, as the app would start it.
		final Activity screen = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		assertEquals("夏日专题", screen.getTitle().toString());
		final ListView videos = (ListView) screen.findViewById(R.id.album_list);
		// Waits for exactly two rows, one for each album video the server returns.
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return videos.getChildCount() == 2;
			}
		});
		assertNotNull(InlinePlayerTest.findText(videos, "专题：夏日 上集"));
		assertNotNull(InlinePlayerTest.findText(videos, "专题：夏日 下集"));
		// The album's zid is what the screen asks the server for.
		assertEquals("z31", StandInServer.requests("zdetail").get(0).get("zid"));

		InlinePlayerTest.play(screen, "专题：夏日 下集");
		// Playing the second video asks the server for details under that video's own vid.
		assertEquals("v312", StandInServer.requests("getdetail").get(0).get("vid"));
	}

	@Test
	public void theSourceLinkOpensTheWebPlayerWithThePagesUrl() throws Exception {
		Activity main = InlinePlayerTest.openMain();
		View row = InlinePlayerTest.row(main, InlinePlayerTest.PLAYS);
		row.findViewById(R.id.video_from).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayActivityFroWebView.class.getName(), intent.getComponent().getClassName());

		Activity web = Robolectric.buildActivity(PlayActivityFroWebView.class, intent).setup().get();
		WebView page = (WebView) web.findViewById(R.id.web_view);
		// The page url joins the test server's base with the video id.
		assertEquals(server + "page/v301.html", shadowOf(page).getLastLoadedUrl());
		assertEquals(InlinePlayerTest.PLAYS,
				((TextView) web.findViewById(R.id.web_title)).getText().toString());
		web.findViewById(R.id.web_close).performClick();
		// The close button finishes the web activity.
		assertTrue(web.isFinishing());
	}

	@Test
	public void theWebPlayersReloadButtonReloadsThePage() throws Exception {
		Activity main = InlinePlayerTest.openMain();
		InlinePlayerTest.row(main, InlinePlayerTest.PLAYS).findViewById(R.id.video_from).performClick();
		Activity web = Robolectric.buildActivity(PlayActivityFroWebView.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		WebView page = (WebView) web.findViewById(R.id.web_view);
		// The shadow counts reloads: none at first, exactly one per tap, and the url stays the
		// same.
		assertEquals(0, shadowOf(page).getReloadInvocations());
		web.findViewById(R.id.web_reload).performClick();
		assertEquals(1, shadowOf(page).getReloadInvocations());
		assertEquals(server + "page/v301.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void aPagesVideoGoesFullScreenAndBackLeavesIt() throws Exception {
		// Started directly with a url extra, without going through the main screen.
		Activity web = Robolectric.buildActivity(PlayActivityFroWebView.class,
				new Intent().putExtra("url", server + "page/v301.html")).setup().get();
		WebView page = (WebView) web.findViewById(R.id.web_view);
		View video = new View(web);
		// Calls the chrome client the activity installed, as the web view would when a page's
		// video asks for full screen; the callback does nothing.
		shadowOf(page).getWebChromeClient().onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
			public void onCustomViewHidden() {
			}
		});
		// Full screen switches to landscape, moves the video into web_video_layout and hides the
		// page layout.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
		assertEquals(web.findViewById(R.id.web_video_layout), video.getParent());
		assertEquals(View.INVISIBLE, web.findViewById(R.id.web_page_layout).getVisibility());

		// Back while in full screen only leaves full screen: portrait returns, the video is
		// detached, and the activity stays open.
		web.onBackPressed();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
		assertEquals(View.VISIBLE, web.findViewById(R.id.web_page_layout).getVisibility());
		assertNull(video.getParent());
		assertFalse(web.isFinishing());
	}
}
