package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.database.FavoriteDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The favourites screen: the stored favourites, newest first; the empty view; clearing them. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	/**
	 * One shared instance for all tests; its contents carry over between tests unless setUp clears
	 * them.
	 */
	private final FavoriteDao favorites = FavoriteDao.getInstance();

	@Before
	public void setUp() throws Exception {
		ServerTestSupport.startServer();
		favorites.clear();
		// clear is not awaited directly, so the test polls until getAll reports nothing.
		ServerTestSupport.waitFor(() -> favorites.getAll().size() == 0);
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
	}

	private void store(String... vids) throws Exception {
		for (String vid : vids) {
			favorites.add(vid);
		}
		// Only the last vid is polled, so the adds are taken to take effect in the order they were
		// made.
		ServerTestSupport.waitFor(() -> favorites.isFavorite(vids[vids.length - 1]));
	}

	/** The favourites screen as FavoriteActivity.launch starts it. */
	private static FavoriteActivity open() {
		return Robolectric.buildActivity(FavoriteActivity.class).setup().get();
	}

	private static List<String> shown(FavoriteActivity activity) {
		// Items that are not Video are skipped, so the result holds only vids, in adapter order.
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.favorite_list)).getAdapter();
		List<String> vids = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof Video) {
				vids.add(((Video) adapter.getItem(i)).getVid());
			}
		}
		return vids;
	}

	/** The first view under root showing the text (menu action views included). */
	static View findText(View view, String text) {
		// The search is depth-first with children in index order, so the first match in that order
		// wins; null means no view under root shows exactly that text.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void theUserCentreOpensTheFavouritesNewestFirst() throws Exception {
		// Stored oldest to newest; the screen is expected to show them in reverse.
		store("v1701", "v301", "v2401");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.user_center_fragment_favorites).performClick();
		// The click only records an intent; the screen is built from it to check that this is what
		// the user centre starts.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());

		final FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
		ServerTestSupport.waitFor(() -> shown(activity).size() == 3);
		assertEquals(Arrays.asList("v2401", "v301", "v1701"), shown(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.favorite_list).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.favorite_empty).getVisibility());
	}

	@Test
	public void withoutFavouritesTheEmptyViewShows() throws Exception {
		final FavoriteActivity activity = open();
		// The empty view appears only after the load ends, so the test polls for it.
		ServerTestSupport.waitFor(() -> activity.findViewById(R.id.favorite_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.favorite_list).getVisibility());
	}

	@Test
	public void theEmptyViewsReloadButtonLoadsTheFavouritesStoredSince() throws Exception {
		final FavoriteActivity activity = open();
		ServerTestSupport.waitFor(() -> activity.findViewById(R.id.favorite_empty).getVisibility() == View.VISIBLE);
		// Stored after the screen has loaded, so only the reload button can bring it in.
		store("v301");
		activity.findViewById(R.id.favorite_reload).performClick();
		ServerTestSupport.waitFor(() -> shown(activity).size() == 1);
		assertEquals(Arrays.asList("v301"), shown(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.favorite_list).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.favorite_empty).getVisibility());
	}

	@Test
	public void clearAllEmptiesTheFavouritesOnlyAfterTheConfirm() throws Exception {
		store("v301", "v302");
		final FavoriteActivity activity = open();
		ServerTestSupport.waitFor(() -> shown(activity).size() == 2);
		// The clear action is found by its text, since it may sit among the menu's action views
		// and not in the content layout.
		View clear = findText(activity.getWindow().getDecorView(), activity.getString(R.string.favorite_clear));
		assertNotNull(clear);

		clear.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button must close the dialog and leave two favourites both on screen and in
		// the store.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(2, shown(activity).size());
		assertEquals(2, favorites.getAll().size());

		clear.performClick();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the click's posted work before the list is counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shown(activity).size());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.favorite_empty).getVisibility());
		// The list empties at once, but the store's clear is seen only later, so it is polled.
		ServerTestSupport.waitFor(() -> favorites.getAll().size() == 0);
	}
}
