/*
 * Opens the screens reachable from MainActivity's user centre and from its second-start popup.
 * Each test starts the server and clears Accounts and LotteryNotifier before and after. open()
 * clicks a view, checks that the started intent names the expected class, and builds that activity
 * from the intent, so each screen runs with what the main screen passed. The share, settings and
 * feedback flows then act on the new screen's views and check the toasts, dialogs, settings and
 * intents they produce.
 */
package com.letv.jrspphoneclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.share.ShareJavascriptInterface;
import com.letv.jrspphoneclient.util.LotteryNotifier;
import com.letv.jrspphoneclient.view.CacheCleanPreference;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

/** The screens the main screen opens besides the feed: the lottery page, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

	private Application app;
	/**
	 * Base URL from startServer; expected page, link and image URLs are built by appending paths
	 * to it.
	 */
	private String server;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = ServerTestSupport.startServer();
		Accounts.clear();
		LotteryNotifier.setInstance(null);
	}

	@After
	public void tearDown() {
		ServerTestSupport.stopServer();
		Accounts.clear();
		LotteryNotifier.setInstance(null);
	}

	/** Taps a view of the main screen and starts the screen it asks for. */
	private static <T extends android.app.Activity> T open(MainActivity main, int view, Class<T> type) {
		// A click that starts nothing leaves getNextStartedActivity null, and the next line then
		// throws.
		main.findViewById(view).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void theLotteryRowOpensTheServersPageWhoseShareCallOpensTheShareDialog() throws Exception {
		// The app's start asks for the lottery; the main screen's user centre then offers it.
		Robolectric.buildActivity(SplashActivity.class).create();
		// create() alone runs the splash's start work that asks for the lottery; waiting for a
		// result first is what makes the main screen's lottery row and badge visible.
		ServerTestSupport.waitFor(() -> LotteryNotifier.getInstance().getResult() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_center_fragment_lottery).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_center_fragment_lottery_badge).getVisibility());

		SpreadActivity spread = open(main, R.id.user_center_fragment_lottery, SpreadActivity.class);
		WebView web = (WebView) spread.findViewById(R.id.spread_web_view);
		assertEquals(server + "page/lottery.html", shadowOf(web).getLastLoadedUrl());

		// The object registered under jrsp is taken from the WebView shadow and called directly,
		// as page script would call it.
		ShareJavascriptInterface page = (ShareJavascriptInterface) shadowOf(web).getJavascriptInterface("jrsp");
		String content = "{\"text\":\"lottery\",\"link\":\"" + server + "page/lottery.html\",\"img\":\""
				+ server + "img/l.png\"}";
		// The channel all opens the share dialog with the favourite entry hidden. With a QQ
		// account registered, the QQ row shares, toasts success and closes the dialog.
		page.share(content, "all");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(View.GONE, dialog.findViewById(R.id.share_favorite).getVisibility());
		Accounts.register(Accounts.QQ, new Accounts.Account("q1", "qt", "Q", null));
		dialog.findViewById(R.id.share_qq_layout).performClick();
		ServerTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(app.getString(R.string.toast_share_success), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());

		// A single channel shares at once, its result toasted by the page's screen.
		ShadowToast.reset();
		// With no account registered, the qzone share ends with the cancel toast.
		Accounts.clear();
		page.share(content, "qzone");
		ServerTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(app.getString(R.string.toast_share_cancel), ShadowToast.getTextOfLatestToast());
	}

	/** Clicks the preference of the key as a tap on its row does. */
	private static CheckBoxPreference click(ListView list, String key) {
		// Finds the row by preference key and clicks its view as a tap would. It returns the
		// preference when it is a CheckBoxPreference, else null; an unknown key fails the test.
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (key.equals(((android.preference.Preference) adapter.getItem(i)).getKey())) {
				list.performItemClick(adapter.getView(i, null, list), i, i);
				return adapter.getItem(i) instanceof CheckBoxPreference ? (CheckBoxPreference) adapter.getItem(i) : null;
			}
		}
		throw new AssertionError(key);
	}

	@Test
	public void theSettingsSwitchesChangeTheSettingsAndClearingEmptiesTheCache() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SettingsActivity settings = open(main, R.id.user_center_fragment_settings, SettingsActivity.class);
		PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
				.findFragmentById(android.R.id.content);
		ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);

		// Each click toggles: the first turns a switch off, the second turns it back on, and
		// JrspConfig and AppSettings follow the box both times.
		assertFalse(click(list, "apply_auto_play").isChecked());
		assertFalse(JrspConfig.isAutoPlayEnabled());
		assertFalse(AppSettings.getInstance().isAutoPlayEnabled());
		assertFalse(click(list, "apply_push").isChecked());
		assertFalse(JrspConfig.isPushEnabled());
		assertFalse(AppSettings.getInstance().isPushEnabled());
		assertTrue(click(list, "apply_auto_play").isChecked());
		assertTrue(JrspConfig.isAutoPlayEnabled());
		assertTrue(AppSettings.getInstance().isAutoPlayEnabled());
		assertTrue(click(list, "apply_push").isChecked());
		assertTrue(JrspConfig.isPushEnabled());
		assertTrue(AppSettings.getInstance().isPushEnabled());

		// A 2048-byte file at the disc cache's path for a server image URL gives the clean
		// something to remove.
		File cached = ImageLoader.getInstance().getDiscCache().get(server + "img/cached.png");
		cached.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(cached);
		out.write(new byte[2048]);
		out.close();
		ShadowToast.reset();
		click(list, "clean_cache");
		// The toast marks the end of the clean: the file is gone, the size reads 0K and the
		// preference is enabled.
		ServerTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertFalse(cached.exists());
		CacheCleanPreference clean = (CacheCleanPreference) fragment.findPreference("clean_cache");
		assertEquals("0K", clean.getCacheSizeView().getText().toString());
		assertTrue(clean.isEnabled());
	}

	@Test
	public void theSecondStartsPopupOpensTheStorePage() throws Exception {
		// Two raises make this the second start, the one that shows the popup.
		AppSettings.getInstance().increaseStartCount();
		AppSettings.getInstance().increaseStartCount();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ServerTestSupport.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.marketButton).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store button opens a market details URI for the app's own package.
		assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
	}

	@Test
	public void feedbackFromTheSecondStartsPopupSendsTheTextAndCloses() throws Exception {
		AppSettings.getInstance().increaseStartCount();
		AppSettings.getInstance().increaseStartCount();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ServerTestSupport.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.feedbackButton).performClick();
		// The feedback button dismisses the popup before the feedback screen starts.
		assertFalse(popup.isShowing());
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
		View send = FavoriteTest.findText(feedback.getWindow().getDecorView(),
				feedback.getString(R.string.feedback_send_action));

		// Nothing written: nothing is sent.
		send.performClick();
		assertEquals(app.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());

		EditText input = (EditText) feedback.findViewById(R.id.feedback_content);
		// Leading and trailing spaces are trimmed: the last reply of the default conversation
		// holds the text without them, and the input is emptied.
		input.setText("  more channels please ");
		send.performClick();
		ServerTestSupport.waitFor(() -> feedback.isFinishing());
		assertEquals(app.getString(R.string.feedback_send), ShadowToast.getTextOfLatestToast());
		assertEquals("", input.getText().toString());
		List<Reply> replies = new FeedbackAgent(app).getDefaultConversation().getReplyList();
		assertEquals("more channels please", replies.get(replies.size() - 1).getContent());
	}
}
