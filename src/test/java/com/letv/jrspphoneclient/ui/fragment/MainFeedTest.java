/*
 * Opens MainActivity and checks the feed of the channel page its pager shows, keeping the
 * ActivityController so tests can pause and resume it. visible() finds the MainFragment whose
 * user-visible hint is set. shown() polls until that page's adapter holds a given row count and
 * its list has an adapter. Paging is driven by touch events from drag() and scrollToEnd().
 * Requests are counted per action: pullup is a feed's first page, and pulldown is the next page.
 */
package com.letv.jrspphoneclient.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.ListItem;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.ui.activity.MainActivity;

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

/** A channel's feed on the main screen (MainFragment), as the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainFeedTest {

	/**
	 * Kept from open() so tests pause and resume the same activity; visible() reads its fragments.
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
	}

	private MainActivity open() {
		controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
		return controller.get();
	}

	/** The page the pager shows. */
	private MainFragment visible() {
		for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments())
			if (fragment instanceof MainFragment && fragment.getUserVisibleHint())
				return (MainFragment) fragment;
		return null;
	}

	/** The page the pager shows, once its list holds the given number of rows. */
	private MainFragment shown(final int rows) throws Exception {
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				MainFragment page = visible();
				// Checking the list's adapter too means the rows are attached to the list, not
				// just held by the feed adapter.
				return page != null && page.adapter.getCount() == rows && page.listView.getAdapter() != null;
			}
		});
		return visible();
	}

	private static List<String> ids(MainFragment page) {
		List<String> ids = new ArrayList<String>();
		for (ListItem item : page.adapter.getFeed().getItems())
			ids.add(item instanceof Video ? ((Video) item).getVid() : ((StringInfo) item).getZid());
		return ids;
	}

	private static int count(String action) {
		return StandInServer.requests(action).size();
	}

	/** Requests of the feed's first page for one channel. */
	private static int pullups(String cid) {
		// Counts only requests with this cid, so loads for other channels' pages are left out.
		int n = 0;
		for (java.util.Map<String, String> request : StandInServer.requests("pullup"))
			n += cid.equals(request.get("cid")) ? 1 : 0;
		return n;
	}

	/**
	 * Only the matching TextView itself must be VISIBLE; hidden parents are still searched, so
	 * text under a GONE container can match.
	 */
	static View findText(View root, String text) {
		if (root.getVisibility() == View.VISIBLE && root instanceof TextView
				&& text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** A finger drawn over the view from one height to another, then lifted; the list settles. */
	static void drag(View view, float fromY, float toY) {
		// Twenty moves 40 ms apart step evenly from fromY to toY, then the lift comes at 840 ms;
		// from 10 to 410, each move adds 20. Afterwards, 1.5 s of looper time lets the list
		// settle.
		long start = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 20; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 40, MotionEvent.ACTION_MOVE, x,
					fromY + (toY - fromY) * i / 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + 840, MotionEvent.ACTION_UP, x, toY, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
	}

	/** Brings the list's end into view and draws a finger up over it, so its footer shows. */
	static void scrollToEnd(MainFragment page) {
		// Selecting the last row brings the end into view; the upward drag from 10 px above the
		// bottom to 10 px below the top shows the footer.
		page.listView.setSelection(page.listView.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		drag(page.listView, page.listView.getHeight() - 10, 10);
	}

	@Test
	public void theListsEndAddsTheNextPageAndPullingRefreshesFromTheStart() throws Exception {
		open();
		MainFragment page = shown(3);
		scrollToEnd(page);
		page = shown(6);
		// Three rows from the first page plus three from the next, in order.
		assertEquals("[v301, v302, z31, v303, v304, v305]", ids(page).toString());
		assertEquals("3", StandInServer.requests("pulldown").get(0).get("cid"));
		page.listView.setSelection(6);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotNull(findText(page.listView, "老街新貌"));

		// The next page is empty: the footer says so and the end asks for nothing more.
		scrollToEnd(page);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count("pulldown") == 2;
			}
		});
		final MainFragment list = page;
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findText(list.listView, list.getString(R.string.pull_to_refresh_loading_nomore)) != null;
			}
		});
		// A third scroll to the end sends no third pulldown.
		scrollToEnd(page);
		assertEquals(2, count("pulldown"));

		// Pulled down at its top, the list asks for the feed again and shows it from its start.
		for (int i = 0; i < 8 && count("pullup") == 1; i++) {
			drag(page.listView, 10, page.listView.getHeight() - 10);
			Thread.sleep(300);
		}
		assertEquals(2, count("pullup"));
		page = shown(3);
		assertEquals("[v301, v302, z31]", ids(page).toString());
		// Refreshed, the feed pages on again.
		scrollToEnd(page);
		assertEquals("[v301, v302, z31, v303, v304, v305]", ids(shown(6)).toString());
	}

	@Test
	public void aFailingServerShowsThePagesErrorViewOrTheFootersRetryAndEachLoadsOnRetry() throws Exception {
		final MainActivity main = open();
		final MainFragment first = shown(3);
		// Stopped after the first page loaded, so the next-page request fails and the footer shows
		// the retry text.
		StandInServer.stop();
		scrollToEnd(first);
		final String retry = main.getString(R.string.retry_loading);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findText(first.listView, retry) != null;
			}
		});
		((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				MainFragment second = visible();
				return second != null && second.getArguments().getInt("cid") == 17
						&& second.getView().findViewById(R.id.public_load_error).getVisibility() == View.VISIBLE;
			}
		});

		ServerTestSupport.startServer();
		visible().getView().findViewById(R.id.public_load_error).performClick();
		assertEquals("[v1701, v1702, v1703]", ids(shown(3)).toString());

		((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(0);
		// Clicking the first page's footer retries the next page, now against a live server.
		first.listView.getFooterView().performClick();
		assertEquals("[v301, v302, z31, v303, v304, v305]", ids(shown(6)).toString());
	}

	@Test
	public void comingBackAfterAnHourReloadsTheFeedAndSoonerDoesNot() throws Exception {
		open();
		shown(3);
		// A pause and resume right after loading sends no new first-page request for channel 3.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Thread.sleep(500);
		assertEquals(1, pullups("3"));

		// Moving the stored load_time_3 back an hour makes the next resume request channel 3's
		// first page again.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putLong("load_time_3", AppSettings.getInstance().getLoadTime("3") - 3600 * 1000L).commit();
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return pullups("3") == 2;
			}
		});
	}
}
