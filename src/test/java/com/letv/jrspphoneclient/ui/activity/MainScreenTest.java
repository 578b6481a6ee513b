/*
 * Drives MainActivity under Robolectric, with ServerTestSupport starting the server before each
 * test and stopping it after. open() builds the activity and keeps it in the main field, which the
 * helpers read. Tests wait on the UI through ServerTestSupport.waitFor, using predicates built on
 * findText. They read the pager's titles through tabs() and the channel grids through labels(),
 * and move the main looper's clock with idle() so delayed posts and animations run. Server traffic
 * is checked afterwards through StandInServer.requests(action), where each request is a map of its
 * parameters.
 */
package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.database.AppSettings;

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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The main screen as the app opens it: its channels, their panel, leaving it; stand-in server running. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Set by open(); waitForText and tabs dereference it, so open() must run before either.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
	}

	private MainActivity open() {
		// setup() runs create, start and resume, so the screen is already resumed when this
		// returns.
		main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		return main;
	}

	private void waitForText(final String text) throws Exception {
		// Polls the whole window until a visible TextView shows exactly this text; a predicate
		// that never holds is left to ServerTestSupport.waitFor to end.
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findText(main.getWindow().getDecorView(), text) != null;
			}
		});
	}

	/**
	 * Depth-first search that skips any subtree whose root isn't VISIBLE, so text inside a hidden
	 * panel or error view is never found. It returns the first match in child order, or null.
	 */
	private static View findText(View root, String text) {
		if (root.getVisibility() != View.VISIBLE)
			return null;
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Titles come from the pager adapter, not the tab views, so pages not yet laid out still
	 * count; an adapter with no pages gives an empty list, as the failing-server test expects.
	 */
	private List<String> tabs() {
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++)
			titles.add(pager.getAdapter().getPageTitle(i).toString());
		return titles;
	}

	/**
	 * Reads only the grid's current child views, so items not laid out are missing; every child is
	 * cast to TextView.
	 */
	private static List<String> labels(AdapterView<?> grid) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++)
			labels.add(((TextView) grid.getChildAt(i)).getText().toString());
		return labels;
	}

	/**
	 * Advances the main looper's clock and runs whatever falls due, without real waiting; replies
	 * arriving on other threads still need waitFor.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void theChannelTabsAndTheFirstChannelsRowsShowTheServersVideos() throws Exception {
		open();
		waitForText("早间新闻速览");
		assertEquals("[热点, 搞笑, 体育]", tabs().toString());
		assertNotNull(findText(main.findViewById(R.id.main_tabs), "热点"));
		assertNotNull(findText(main.findViewById(R.id.main_tabs), "搞笑"));
		assertNotNull(findText(main.getWindow().getDecorView(), "城市夜景延时"));
		// One channel-list request, and the first feed page is asked for with cid 3, the first id
		// that joinIds later shows.
		assertEquals(1, StandInServer.requests("getmychannel").size());
		assertEquals("3", StandInServer.requests("pullup").get(0).get("cid"));
	}

	@Test
	public void aFailingServerShowsTheErrorViewAndRetryLoads() throws Exception {
		// Stopped before open(), so the error view is expected to show while the pager has no
		// pages.
		StandInServer.stop();
		open();
		final View error = main.findViewById(R.id.public_load_error);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return error.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(0, tabs().size());

		// Restarted before the click so the retry reaches a live server; after it the error view
		// is GONE.
		ServerTestSupport.startServer();
		error.performClick();
		waitForText("早间新闻速览");
		assertEquals(View.GONE, error.getVisibility());
		assertEquals("[热点, 搞笑, 体育]", tabs().toString());
	}

	@Test
	public void theChannelPanelsNewOrderIsSavedAndSentWhenItCloses() throws Exception {
		open();
		waitForText("早间新闻速览");
		View toggle = main.findViewById(R.id.main_channel_toggle);
		toggle.performClick();
		// A second of looper time lets the panel's opening finish before the grids are read.
		idle(1000);
		AdapterView<?> mine = (AdapterView<?>) main.findViewById(R.id.channelsGrid);
		AdapterView<?> more = (AdapterView<?>) main.findViewById(R.id.secondGrid);
		assertEquals("[热点, 搞笑, 体育]", labels(mine).toString());
		assertEquals("[音乐]", labels(more).toString());
		// The first channel stays where it is.
		mine.performItemClick(mine.getChildAt(0), 0, 0);
		idle(100);
		assertEquals("[热点, 搞笑, 体育]", labels(mine).toString());

		// 体育 dragged before 搞笑, 搞笑 given up, 音乐 taken.
		View sport = mine.getChildAt(2);
		View fun = mine.getChildAt(1);
		// The press rests a second of looper time on 体育's centre before moving, so the grid treats
		// it as a drag; the move ends on 搞笑's centre at the same height, and the event times
		// follow that hold.
		long t = SystemClock.uptimeMillis();
		float x = sport.getLeft() + sport.getWidth() / 2f, y = sport.getTop() + sport.getHeight() / 2f;
		mine.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(1000);
		float toX = fun.getLeft() + fun.getWidth() / 2f;
		mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, toX, y, 0));
		mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, toX, y, 0));
		idle(100);
		assertEquals("[热点, 体育, 搞笑]", labels(mine).toString());
		// Clicking 搞笑, now third, moves it to the second grid; clicking 音乐 there moves it into the
		// first.
		mine.performItemClick(mine.getChildAt(2), 2, 0);
		idle(100);
		more.performItemClick(more.getChildAt(0), 0, 0);
		idle(100);
		assertEquals("[热点, 体育, 音乐]", labels(mine).toString());
		assertEquals("[搞笑]", labels(more).toString());
		// Nothing reaches the server while the panel stays open.
		assertTrue(StandInServer.requests("setmychannel").isEmpty());

		// Closing the panel sends the new order as channel ids joined by dashes, here 3-24-19, and
		// ChannelManager and the pager tabs take the same order.
		toggle.performClick();
		idle(1000);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !StandInServer.requests("setmychannel").isEmpty();
			}
		});
		assertEquals("3-24-19", StandInServer.requests("setmychannel").get(0).get("mychannel"));
		assertEquals("3-24-19", ChannelManager.getInstance().joinIds());
		assertEquals("[热点, 体育, 音乐]", tabs().toString());
		assertEquals(View.GONE, main.findViewById(R.id.main_channel_layer).getVisibility());
	}

	@Test
	public void backTwiceExits() throws Exception {
		open();
		// The first back only shows the exit tip toast; a second one right after finishes the
		// activity.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		assertEquals(main.getString(R.string.player_exit_tip), ShadowToast.getTextOfLatestToast());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backClosesThePanelAndTheDrawerFirstAndCountsAgainAfterTwoSeconds() throws Exception {
		open();
		waitForText("早间新闻速览");
		main.findViewById(R.id.main_channel_toggle).performClick();
		idle(1000);
		// With the panel open, back closes it instead of counting toward exit.
		main.onBackPressed();
		idle(1000);
		assertEquals(View.GONE, main.findViewById(R.id.main_channel_layer).getVisibility());
		// Closed unchanged, the panel saves and sends nothing.
		assertTrue(StandInServer.requests("setmychannel").isEmpty());

		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.main_drawer_layout);
		// Opened without animation; the fragment check then shows the drawer holds
		// UserCenterFragment.
		drawer.openDrawer(GravityCompat.START, false);
		idle(1000);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_drawer) instanceof
				com.letv.jrspphoneclient.ui.fragment.UserCenterFragment);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		main.onBackPressed();
		// The drawer slides shut as the screen is drawn.
		android.graphics.Canvas canvas = new android.graphics.Canvas(
				android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888));
		// Sixty frames of 16 ms each, about a second, each idling the looper and drawing the
		// window into a 10x10 bitmap so the closing slide advances.
		for (int frame = 0; frame < 60; frame++) {
			idle(16);
			main.getWindow().getDecorView().draw(canvas);
		}
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(main.isFinishing());

		// Neither the panel nor the drawer counted as a first back, so this press is a first.
		// After a real three-second sleep, past the two seconds the test's name gives, the next
		// press counts as a first again and does not finish.
		main.onBackPressed();
		Thread.sleep(3000);
		main.onBackPressed();
		assertFalse(main.isFinishing());
	}

	@Test
	public void theFeedbackPopupShowsOnTheSecondStartOnly() throws Exception {
		// The start count is raised before each open, so the three rounds act as starts one, two
		// and three; only the second shows the feedback popup.
		for (int start = 1; start <= 3; start++) {
			AppSettings.getInstance().increaseStartCount();
			open();
			idle(1000);
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			if (start == 2) {
				assertNotNull(popup);
				assertTrue(popup.isShowing());
				popup.dismiss();
			} else {
				// Null covers no popup ever shown; the second round dismissed its popup, so it
				// cannot fail the third.
				assertTrue(popup == null || !popup.isShowing());
			}
		}
	}
}
