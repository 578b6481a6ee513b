/*
 * Opens AlbumActivity for album z31 in channel 3, waits for its list to show rows, then works the
 * first row's share dialog. share taps a channel and plays the part of the outside apps. Each
 * activity the app starts is built in Robolectric until a toast appears: WXEntryActivity for
 * WeChat, otherwise one WeiboShareActivity that later intents reach through newIntent. The
 * accounts registered with Accounts decide between success and cancel. The reports are read from
 * StandInServer's "share" and "store" requests, all for v311.
 */
package com.letv.jrspphoneclient.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.database.FavoriteDao;
import com.letv.jrspphoneclient.ui.activity.AlbumActivity;
import com.letv.jrspphoneclient.ui.activity.WeiboShareActivity;
import com.letv.jrspphoneclient.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.StandInServer;

/**
 * A row's share icon: sharing its video to each channel through the SDK stand-ins, and the
 * favourite button.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** The dialog's channels, in the order of their report codes below. */
	private static final int[] CHANNELS = { R.id.share_qq_layout, R.id.share_weixin_layout,
			R.id.share_timeline_layout, R.id.share_weibo_layout };

	private Application app;
	private ListView list;
	/**
	 * Holds the one Weibo share screen of the current share, so later intents reach that same
	 * screen.
	 */
	private ActivityController<WeiboShareActivity> weibo;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ServerTestSupport.startServer();
		// Clearing accounts here and in tearDown means no test sees another test's registrations.
		Accounts.clear();
		// The rows of an album, as a tap on an album row opens them.
		StringInfo album = new StringInfo();
		album.setZid("z31");
		album.setCid("3");
		album.setTitle("album");
		AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class,
				new Intent().putExtra("album", album)).setup().get();
		list = (ListView) activity.findViewById(R.id.album_list);
		// The list is measured and laid out at 480x2000 on every poll, since an unlaid ListView
		// has no child rows; the wait ends once at least one row exists.
		ServerTestSupport.waitFor(() -> {
			list.measure(0, 0);
			list.layout(0, 0, 480, 2000);
			return list.getChildCount() > 0;
		});
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
		Accounts.clear();
	}

	private Dialog openDialog() {
		// Resetting toasts means share's wait counts only the toasts shown after the dialog opens.
		ShadowToast.reset();
		list.getChildAt(0).findViewById(R.id.share_icon).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Taps the first row's share icon, then the channel; plays the SDK apps' part until a toast. */
	private Dialog share(int channel) throws Exception {
		// Reset so that the first Weibo intent of this share builds a new share screen.
		weibo = null;
		Dialog dialog = openDialog();
		dialog.findViewById(channel).performClick();
		ServerTestSupport.waitFor(() -> {
			Intent next = shadowOf(app).getNextStartedActivity();
			// Nothing new was started during this poll; the wait goes on.
			if (next == null) {
			} else if (next.getComponent().getClassName().equals(WXEntryActivity.class.getName())) {
				Robolectric.buildActivity(WXEntryActivity.class, next).setup();
			} else if (weibo == null) {
				weibo = Robolectric.buildActivity(WeiboShareActivity.class, next).setup();
			} else {
				// A further intent for the screen already built, such as Weibo's answer, is
				// delivered with newIntent.
				weibo.newIntent(next);
			}
			// The share is over once any toast has been shown since openDialog reset them.
			return ShadowToast.shownToastCount() > 0;
		});
		return dialog;
	}

	private List<String> reportedTypes() throws Exception {
		// Waits until there is one share report per channel (four in all). Each report must carry
		// vid v311, and the types are returned in the order they arrived.
		ServerTestSupport.waitFor(() -> StandInServer.requests("share").size() == CHANNELS.length);
		List<String> types = new ArrayList<String>();
		for (Map<String, String> report : StandInServer.requests("share")) {
			assertEquals("v311", report.get("vid"));
			types.add(report.get("type"));
		}
		return types;
	}

	@Test
	public void eachChannelSharesWithARegisteredAccountAndIsReported() throws Exception {
		Accounts.Account account = new Accounts.Account("u1", "t1", "User", null);
		Accounts.register(Accounts.QQ, account);
		Accounts.register(Accounts.WECHAT, account);
		Accounts.register(Accounts.SINA_WEIBO, account);
		for (int channel : CHANNELS) {
			Dialog dialog = share(channel);
			// With an account, every channel shows the success toast and closes the dialog.
			assertEquals(app.getString(R.string.toast_share_success), ShadowToast.getTextOfLatestToast());
			assertFalse(dialog.isShowing());
		}
		// After the Weibo share succeeds, the share screen is finishing.
		assertTrue(weibo.get().isFinishing());
		// 3 Qzone, 2 WeChat (friends and timeline), 1 Weibo.
		assertEquals(Arrays.asList("3", "2", "2", "1"), reportedTypes());
	}

	@Test
	public void eachChannelCancelsWithoutAnAccount() throws Exception {
		for (int channel : new int[] { R.id.share_qq_layout, R.id.share_weixin_layout,
				R.id.share_timeline_layout }) {
			Dialog dialog = share(channel);
			assertEquals(app.getString(R.string.toast_share_cancel), ShadowToast.getTextOfLatestToast());
			// Only success closes the dialog.
			assertTrue(dialog.isShowing());
			// Dismissed here so that the next openDialog opens a new dialog.
			dialog.dismiss();
		}
		// Without an account the Weibo stand-in reports its app as absent: the share screen says
		// so and closes.
		share(R.id.share_weibo_layout);
		assertEquals(app.getString(R.string.weibo_not_installed), ShadowToast.getTextOfLatestToast());
		assertTrue(weibo.get().isFinishing());
		// A cancelled share is still reported, with the same types per channel.
		assertEquals(Arrays.asList("3", "2", "2", "1"), reportedTypes());
	}

	@Test
	public void weibosAnswerStartingTheShareScreenAnewClosesIt() throws Exception {
		Accounts.register(Accounts.SINA_WEIBO, new Accounts.Account("u1", "t1", "User", null));
		openDialog().findViewById(R.id.share_weibo_layout).performClick();
		// Tapping Weibo starts the share screen. That screen then starts Weibo, whose intent is
		// captured as the answer.
		weibo = Robolectric.buildActivity(WeiboShareActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		final Intent[] answer = new Intent[1];
		ServerTestSupport.waitFor(() -> (answer[0] = shadowOf(app).getNextStartedActivity()) != null);
		// The share screen is gone while Weibo is in front; Weibo's answer starts it again.
		weibo.pause().stop().destroy();
		assertTrue(Robolectric.buildActivity(WeiboShareActivity.class, answer[0]).setup().get().isFinishing());
	}

	@Test
	public void theDialogAddsThenRemovesAFavourite() throws Exception {
		// The favourite is removed first so the test starts from not-stored; the waits show that
		// the change is not applied synchronously.
		final FavoriteDao favorites = FavoriteDao.getInstance();
		favorites.delete("v311");
		ServerTestSupport.waitFor(() -> !favorites.isFavorite("v311"));
		Dialog dialog = openDialog();
		TextView button = (TextView) dialog.findViewById(R.id.share_favorite);
		assertEquals(app.getString(R.string.share_dialog_add_favorite), button.getText().toString());
		button.performClick();
		ServerTestSupport.waitFor(() -> favorites.isFavorite("v311"));
		assertEquals(app.getString(R.string.toast_add_favorite), ShadowToast.getTextOfLatestToast());
		// Adding closes the dialog, and the next dialog offers removal instead.
		assertFalse(dialog.isShowing());

		button = (TextView) openDialog().findViewById(R.id.share_favorite);
		assertEquals(app.getString(R.string.share_dialog_remove_favorite), button.getText().toString());
		button.performClick();
		ServerTestSupport.waitFor(() -> !favorites.isFavorite("v311"));
		assertEquals(app.getString(R.string.toast_remove_favorite), ShadowToast.getTextOfLatestToast());
		button = (TextView) openDialog().findViewById(R.id.share_favorite);
		assertEquals(app.getString(R.string.share_dialog_add_favorite), button.getText().toString());

		// Each change is reported: stored 1, then 0.
		ServerTestSupport.waitFor(() -> storedReports().size() == 2);
		assertEquals(Arrays.asList("1", "0"), storedReports());
	}

	/**
	 * Only "store" requests that carry "stored" count. Each one must be for v311, and its values
	 * are returned in the order they arrived.
	 */
	private static List<String> storedReports() {
		List<String> stored = new ArrayList<String>();
		for (Map<String, String> report : StandInServer.requests("store")) {
			if (report.containsKey("stored")) {
				assertEquals("v311", report.get("vid"));
				stored.add(report.get("stored"));
			}
		}
		return stored;
	}
}
