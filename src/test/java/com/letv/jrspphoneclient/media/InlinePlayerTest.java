/*
 * Plays feed rows on MainActivity against the local server, with idle advancing the main looper's
 * clock so that playback time passes. play taps a row's video_player_layout and waits until the
 * BaseVideoView placed in home_list_controller_container is playing. player takes the row's
 * PlayMediaController from that view's click listener, so tests can inject errors or stop
 * playback. media() reduces the server's received paths to the stream files that were requested,
 * which is how the fallback order is checked. fullScreen uses a double tap to reach the
 * VideoPlayerFragment, and setUp and tearDown both turn auto-play on.
 */
package com.letv.jrspphoneclient.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.ui.activity.MainActivity;
import com.letv.jrspphoneclient.ui.fragment.PlayerMode;
import com.letv.jrspphoneclient.ui.fragment.VideoPlayerFragment;
import com.letv.jrspphoneclient.view.VideoListView;
import com.letv.player.core.videoview.BaseVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * A feed row's player on the main screen: inline play and pause, falling back through the
 * streams, full screen and back, and auto-play of the first row.
 */
@RunWith(RobolectricTestRunner.class)
public class InlinePlayerTest {

	/** The first two rows of the main screen: v301 plays, v302's streams are missing. */
	public static final String PLAYS = "早间新闻速览";
	/**
	 * v302's streams are all missing from the server, so every attempt to play it fails.
	 */
	static final String GONE = "城市夜景延时";

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
		// JrspConfig's auto-play setting is turned on both before and after each test because
		// theFirstRowPlaysByItselfOnlyOnWifiWithAutoPlayOn turns it off partway through.
		JrspConfig.setAutoPlayEnabled(true);
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
		JrspConfig.setAutoPlayEnabled(true);
	}

	public static MainActivity openMain() throws Exception {
		// As on a phone, which is in touch mode: the list selects no row.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return findText(main.getWindow().getDecorView(), GONE) != null;
			}
		});
		return main;
	}

	public static View findText(View root, String text) {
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

	public static View row(Activity main, String title) {
		View view = findText(main.getWindow().getDecorView(), title);
		while (!(view.getParent() instanceof ListView))
			view = (View) view.getParent();
		return view;
	}

	/** The video view the player placed in the container with the given id. */
	static BaseVideoView video(View parent, int container) {
		// An empty container means the player is not attached there and gives null; otherwise its
		// first child is taken as the video view.
		ViewGroup group = (ViewGroup) parent.findViewById(container);
		return group.getChildCount() == 0 ? null : (BaseVideoView) group.getChildAt(0);
	}

	/**
	 * idleFor moves the main looper's clock forward and runs the tasks due within it, which is
	 * what advances playback position in these tests.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps the row's player and waits the double-tap window out. */
	static void tap(View player) throws Exception {
		player.performClick();
		// A second tap within the window would be taken as a double tap, which opens full screen
		// as fullScreen shows.
		idle(400);
	}

	/** Taps the row's player and waits until its stream plays. */
	public static View play(Activity main, String title) throws Exception {
		View row = row(main, title);
		row.findViewById(R.id.video_player_layout).performClick();
		awaitPlaying(row);
		return row;
	}

	/**
	 * The detail request and the stream preparation are asynchronous, so the view may be missing
	 * or not yet playing for a while.
	 */
	static void awaitPlaying(final View row) throws Exception {
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				BaseVideoView view = video(row, R.id.home_list_controller_container);
				return view != null && view.isPlaying();
			}
		});
	}

	/** The row's inline player, which takes the row's taps while it is bound. */
	static PlayMediaController player(View row) {
		// Holds only while the row is bound to a PlayMediaController as its click listener;
		// otherwise the cast throws.
		return (PlayMediaController) shadowOf((View) row.findViewById(R.id.video_player_layout)).getOnClickListener();
	}

	/** The live threads of java.util.Timer, which names them "Timer-" and a number. */
	static Set<Thread> timerThreads() {
		Set<Thread> timers = new HashSet<Thread>();
		// getAllStackTraces lists only threads that are alive.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Timer-"))
				timers.add(thread);
		return timers;
	}

	static List<String> media() {
		List<String> media = new ArrayList<String>();
		// Strips "/media/", which is 7 characters, so "/media/v301.m3u8" becomes "v301.m3u8".
		for (String request : StandInServer.received())
			if (request.startsWith("/media/v"))
				media.add(request.substring(7));
		return media;
	}

	@Test
	public void aRowPlaysItsServerStreamInlineAndPausesOnTap() throws Exception {
		MainActivity main = openMain();
		View row = play(main, PLAYS);
		// Playing the row asked for v301's detail and then fetched only its m3u8 stream.
		assertEquals("v301", StandInServer.requests("getdetail").get(0).get("vid"));
		assertEquals("[v301.m3u8]", media().toString());
		assertEquals(View.GONE, row.findViewById(R.id.play_start_image).getVisibility());
		BaseVideoView view = video(row, R.id.home_list_controller_container);
		idle(2000);
		// Two seconds of looper time move playback forward by at least 2000 ms.
		assertTrue(view.getCurrentPosition() >= 2000);

		tap(row.findViewById(R.id.video_player_layout));
		assertFalse(view.isPlaying());
		assertEquals(View.VISIBLE, row.findViewById(R.id.play_control).getVisibility());
		// getCreatedFromResId shows which drawable resource the control image was loaded from.
		assertEquals(R.drawable.ic_play, shadowOf(((ImageView) row.findViewById(R.id.play_control)).getDrawable()).getCreatedFromResId());
		int paused = view.getCurrentPosition();
		idle(2000);
		// While paused, two more seconds of looper time leave the position where it was.
		assertEquals(paused, view.getCurrentPosition());

		tap(row.findViewById(R.id.video_player_layout));
		assertTrue(view.isPlaying());
		assertEquals(View.GONE, row.findViewById(R.id.play_control).getVisibility());
	}

	@Test
	public void aTappedAndStoppedRowLeavesNoTimerThreadBehind() throws Exception {
		// Timer threads that existed before the test are ignored; only threads started during it
		// must end.
		Set<Thread> before = timerThreads();
		View row = play(openMain(), PLAYS);
		tap(row.findViewById(R.id.video_player_layout));
		player(row).stopPlayback();
		for (Thread timer : timerThreads())
			if (!before.contains(timer)) {
				// Each new timer thread gets up to 2 s to end; one still alive after that fails
				// the test under its own name.
				timer.join(2000);
				assertFalse(timer.getName(), timer.isAlive());
			}
	}

	@Test
	public void aRowPlayedAgainAfterAFallbackStartsFromTheBeginning() throws Exception {
		MainActivity main = openMain();
		View row = play(main, PLAYS);
		// The m3u8 stream fails, is tried again as m3u8, fails 2 s in, and the mp4 goes on from there.
		player(row).onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		awaitPlaying(row);
		idle(2000);
		player(row).onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		awaitPlaying(row);
		assertTrue(video(row, R.id.home_list_controller_container).getCurrentPosition() >= 2000);

		player(row).stopPlayback();
		play(main, PLAYS);
		// After a stop, playing the row again starts under 1000 ms, so the resume point from the
		// fallback is not reused.
		assertTrue(video(row, R.id.home_list_controller_container).getCurrentPosition() < 1000);
	}

	@Test
	public void aPopupClosedByATapStaysForItsFullTimeWhenShownAgain() throws Exception {
		// The decor view of a plain Activity serves as the popup's anchor.
		View parent = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
		PlayerPopupWindow popup = new PlayerPopupWindow(parent.getContext());
		popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
		// The tap closes the popup. It is then shown again and must still be showing 2 s later, so
		// a hide scheduled during the first showing does not cut the second one short.
		popup.getContentView().performClick();
		idle(2000);
		popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
		idle(2000);
		assertTrue(popup.isShowing());
	}

	@Test
	public void aStreamThatFailsMovesToTheNextAndThenShowsTheError() throws Exception {
		MainActivity main = openMain();
		final View row = row(main, GONE);
		// Tapping starts v302, whose streams all fail; the toast appears only once every stream
		// has been tried.
		row.findViewById(R.id.video_player_layout).performClick();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals(main.getString(R.string.play_not_available), ShadowToast.getTextOfLatestToast());
		// The m3u8 stream is tried once more as m3u8, then each mp4 in turn.
		assertEquals("[v302.m3u8, v302.m3u8, v302.mp4, v302_hd.mp4]", media().toString());
		// The start image comes back once playback is given up.
		assertEquals(View.VISIBLE, row.findViewById(R.id.play_start_image).getVisibility());
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The playfail report is sent in the background, so it may arrive after the toast.
				return !StandInServer.requests("playfail").isEmpty();
			}
		});
		assertEquals("v302", StandInServer.requests("playfail").get(0).get("vid"));
	}

	/** Plays the first row, goes full screen with a double tap after 3 s, plays on there for 2 s. */
	private static VideoPlayerFragment fullScreen(MainActivity main, View row) throws Exception {
		View player = row.findViewById(R.id.video_player_layout);
		// Three seconds of inline play first, so a full-screen position of at least 3000 proves
		// that the position carried over.
		idle(3000);
		player.performClick();
		// Two clicks with no idle between them fall inside the double-tap window.
		player.performClick();
		// Landscape is requested at once, before the full-screen player has started.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
		final View full = main.findViewById(R.id.full_screen_player_container);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The container id may not exist until the fragment's view is inflated, so it is
				// checked before video() looks inside it.
				BaseVideoView view = full.findViewById(R.id.video_view_container) == null ? null
						: video(full, R.id.video_view_container);
				return view != null && view.isPlaying();
			}
		});
		assertTrue(video(full, R.id.video_view_container).getCurrentPosition() >= 3000);
		idle(2000);
		// The fragment is found under its simple class name as tag.
		return (VideoPlayerFragment) main.getSupportFragmentManager()
				.findFragmentByTag(VideoPlayerFragment.class.getSimpleName());
	}

	@Test
	public void doubleTapOpensFullScreenAndBackReturnsToTheRowAtTheSamePosition() throws Exception {
		MainActivity main = openMain();
		final View row = play(main, PLAYS);
		fullScreen(main, row);
		final int position = video(main.findViewById(R.id.full_screen_player_container),
				R.id.video_view_container).getCurrentPosition();
		// 3 s inline plus 2 s in full screen give at least 5000 ms.
		assertTrue(position >= 5000);

		main.onBackPressed();
		// Back in full screen asks for confirmation first; the negative button returns playback to
		// the row.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(300); // the return broadcast goes 200 ms after full screen closes
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				BaseVideoView view = video(row, R.id.home_list_controller_container);
				return view != null && view.isPlaying();
			}
		});
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		assertNull(main.getSupportFragmentManager()
				.findFragmentByTag(VideoPlayerFragment.class.getSimpleName()));
		int back = video(row, R.id.home_list_controller_container).getCurrentPosition();
		// The row resumes within 1 s after the full-screen position.
		assertTrue(back + " vs " + position, back >= position && back < position + 1000);
	}

	@Test
	public void draggingTheFullScreenSeekBarMovesPlaybackThere() throws Exception {
		MainActivity main = openMain();
		fullScreen(main, play(main, PLAYS));
		View full = main.findViewById(R.id.full_screen_player_container);
		final BaseVideoView view = video(full, R.id.video_view_container);
		final SeekBar bar = (SeekBar) full.findViewById(R.id.seekBar);
		// The bar takes the duration on the first progress tick.
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return bar.getMax() == view.getDuration();
			}
		});
		// v301's own length, from its stream.
		assertEquals(62000, bar.getMax());
		// A drag to three quarters of the bar's track.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
		// DOWN, MOVE and UP all at the same x make a drag that ends at three quarters of the
		// track.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
		idle(100);
		// 62000 * 3 / 4 = 46500 ms; playback must be within 1 s of that and still playing.
		int target = bar.getMax() * 3 / 4;
		assertTrue(view.getCurrentPosition() + " vs " + target,
				view.isPlaying() && Math.abs(view.getCurrentPosition() - target) < 1000);
	}

	@Test
	public void leavingFullScreenWithExitKeepsThePositionUntilTheRowIsTapped() throws Exception {
		MainActivity main = openMain();
		final View row = play(main, PLAYS);
		fullScreen(main, row);
		final int position = video(main.findViewById(R.id.full_screen_player_container),
				R.id.video_view_container).getCurrentPosition();

		main.onBackPressed();
		// The positive button leaves full screen and stops playback instead of returning to the
		// row.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(300);
		// Counting the detail requests made so far shows that the tap below fetches the detail
		// once more.
		int details = StandInServer.requests("getdetail").size();
		BaseVideoView stopped = video(row, R.id.home_list_controller_container);
		assertFalse(stopped != null && stopped.isPlaying());

		row.findViewById(R.id.video_player_layout).performClick();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				BaseVideoView view = video(row, R.id.home_list_controller_container);
				return view != null && view.isPlaying();
			}
		});
		assertEquals(details + 1, StandInServer.requests("getdetail").size());
		int back = video(row, R.id.home_list_controller_container).getCurrentPosition();
		// Even after the exit, the row resumes within 1 s after the full-screen position.
		assertTrue(back + " vs " + position, back >= position && back < position + 1000);
	}

	@Test
	public void aFullScreenStreamThatFailsShowsTheErrorAndLeavesFullScreen() throws Exception {
		final MainActivity main = openMain();
		// Requests v302 in normal mode directly; its streams fail, so the error dialog with
		// error_can_not_play appears.
		main.requestPlay("v302", 0, PlayerMode.NORMAL);
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && dialog.isShowing();
			}
		});
		assertEquals(main.getString(R.string.error_can_not_play), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The neutral button closes the error, after which the screen returns to portrait and the
		// fragment is removed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(300);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		assertNull(main.getSupportFragmentManager()
				.findFragmentByTag(VideoPlayerFragment.class.getSimpleName()));
	}

	@Test
	public void refreshingTheFeedStopsTheRowsPlayer() throws Exception {
		MainActivity main = openMain();
		View row = play(main, PLAYS);
		final BaseVideoView view = video(row, R.id.home_list_controller_container);
		((VideoListView) main.findViewById(R.id.video_list)).refresh();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !view.isPlaying();
			}
		});
		// Two feed requests: the first from opening the screen, the second from the refresh.
		assertEquals(2, StandInServer.requests("pullup").size());
		assertEquals(View.VISIBLE, row.findViewById(R.id.play_start_image).getVisibility());
	}

	@Test
	public void theFirstRowPlaysByItselfOnlyOnWifiWithAutoPlayOn() throws Exception {
		// Auto-play is on here, but with no wifi network active the first row does not start, so
		// no detail is requested.
		openMain();
		assertTrue(StandInServer.requests("getdetail").isEmpty());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
		// Now on wifi but with auto-play off, the first row still does not start.
		JrspConfig.setAutoPlayEnabled(false);
		openMain();
		assertTrue(StandInServer.requests("getdetail").isEmpty());

		JrspConfig.setAutoPlayEnabled(true);
		final MainActivity main = openMain();
		ServerTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				BaseVideoView view = video(row(main, PLAYS), R.id.home_list_controller_container);
				return view != null && view.isPlaying();
			}
		});
		// With wifi and auto-play both on, the first row asks for v301's detail and plays on its
		// own.
		assertEquals("v301", StandInServer.requests("getdetail").get(0).get("vid"));
	}
}
