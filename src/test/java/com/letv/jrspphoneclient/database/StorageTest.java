/*
 * Checks what persists on a Robolectric application. AppSettings values are read back through a
 * second instance. FavoriteDao and LikeDao apply their writes in the background, so the tests poll
 * or call awaitBackground before reading. SearchHistory is loaded again through a class loader of
 * its own to act as a restarted process. DataCache expires and evicts entries, and StorageUtil
 * counts directory size in whole blocks. Every test first calls ServerTestSupport.reset.
 */
package com.letv.jrspphoneclient.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.StatFs;
import android.preference.PreferenceManager;

import com.letv.jrspphoneclient.ServerTestSupport;
import com.letv.jrspphoneclient.data.Record;
import com.letv.jrspphoneclient.util.AppConfig;
import com.letv.jrspphoneclient.util.DataCache;
import com.letv.jrspphoneclient.util.SearchHistory;
import com.letv.jrspphoneclient.util.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app keeps across starts: its settings, the favourites and likes, and the file cache. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		// Reset comes before the application is taken so that state left by earlier tests is
		// cleared.
		ServerTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void settingsKeepTheirValuesInANewInstance() {
		// The shared instance writes its values; the second instance built below must find them in
		// storage.
		AppSettings settings = AppSettings.getInstance();
		assertTrue(settings.getPushInterval() > 0);
		// A channel whose load time was never saved reads 0.
		assertEquals(0, settings.getLoadTime("3"));
		settings.setPushInterval(600);
		settings.setLastPushTime(123456L);
		settings.saveLoadTime("3");
		settings.increaseStartCount();
		// True on the first instance and false on the reloaded one, so answering true is itself
		// stored across instances.
		assertTrue(settings.shouldCreateShortcut());
		// The settings screen's switches.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("apply_auto_play", false)
				.putBoolean("apply_push", false).commit();

		// A new instance over the same application re-reads storage, so each assert checks the
		// stored value, not a field of the first object.
		AppSettings again = new AppSettings(app);
		assertEquals(600, again.getPushInterval());
		assertEquals(123456L, again.getLastPushTime());
		// saveLoadTime stores a time, which is only checked to be positive; channel "17" was never
		// saved and reads 0.
		assertTrue(again.getLoadTime("3") > 0);
		assertEquals(0, again.getLoadTime("17"));
		assertEquals(1, again.getStartCount());
		assertFalse(again.shouldCreateShortcut());
		assertFalse(again.isAutoPlayEnabled());
		assertFalse(again.isPushEnabled());
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		ServerTestSupport.waitFor(condition);
	}

	/**
	 * Renders each record from LikeDao.getAll as "vid=state" in the order getAll returns them.
	 */
	private static List<String> likes() {
		List<String> likes = new ArrayList<String>();
		for (Record record : LikeDao.getInstance().getAll())
			likes.add(record.getVid() + "=" + record.getLikeState());
		return likes;
	}

	@Test
	public void favouritesAndLikesAreStoredAndReadBack() throws Exception {
		final FavoriteDao favorites = FavoriteDao.getInstance();
		// Both adds are applied in the background; waiting for the later one covers the earlier as
		// well.
		favorites.add("s1");
		favorites.add("s2");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return favorites.isFavorite("s2");
			}
		});
		// Element 1 of getAll holds the ids joined by '-' with the newest first, so s2 precedes
		// s1.
		assertTrue(favorites.getAll().get(1).startsWith("s2-s1"));
		favorites.delete("s1");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !favorites.isFavorite("s1");
			}
		});
		assertTrue(favorites.isFavorite("s2"));

		final LikeDao likes = LikeDao.getInstance();
		likes.setLike("s1", 1);
		likes.setLike("s2", 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return likes.getLikeStatus("s2") == 2;
			}
		});
		// Newest first: s2 was liked after s1.
		assertEquals(Arrays.asList("s2=2", "s1=1"), likes().subList(0, 2));
		// An existing like is changed in place; -1 removes it.
		likes.setLike("s2", 1);
		// Changing an existing like is readable at once, with no wait.
		assertEquals(1, likes.getLikeStatus("s2"));
		// -1 removes the like, after which getLikeStatus reports -1 for s1.
		likes.setLike("s1", -1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return likes.getLikeStatus("s1") == -1;
			}
		});
	}

	@Test
	public void aLikeGivenRightAfterItsRemovalStays() throws Exception {
		LikeDao likes = LikeDao.getInstance();
		// The first like is stored completely before the removal and re-like are issued back to
		// back; whichever order the background writes take, the later like must win.
		likes.setLike("s3", 1);
		ServerTestSupport.awaitBackground();
		likes.setLike("s3", -1);
		likes.setLike("s3", 1);
		ServerTestSupport.awaitBackground();
		assertEquals(1, likes.getLikeStatus("s3"));
	}

	/** The history read back after a restart keeps its order: a new entry drops the oldest. */
	@Test
	public void searchHistoryKeepsItsOrderOverARestart() throws Exception {
		// Seeds ten entries, newest first and joined by '-'.
		DataCache.getDefault(app).putString("history", "v10-v9-v8-v7-v6-v5-v4-v3-v2-v1");
		// A class loader of its own loads the history class anew, as a new process does.
		ClassLoader restarted = new ClassLoader(getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Only SearchHistory and HistorySaver in a util package are defined again here;
				// every other class goes to the parent, so the reloaded class shares DataCache and
				// reads the seeded history.
				if (!name.matches(".*\\.util\\.(SearchHistory|HistorySaver)"))
					return super.loadClass(name, resolve);
				try {
					// The class bytes come from the parent loader's resource, read byte by byte;
					// an IOException is reported as ClassNotFoundException.
					InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class");
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					for (int b; (b = in.read()) != -1;)
						out.write(b);
					// Defined in this loader, the class is distinct from the one already loaded,
					// so its static state starts fresh as after a restart.
					return defineClass(name, out.toByteArray(), 0, out.size());
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		// Called reflectively because the reloaded class is not the SearchHistory this test was
		// compiled against; the methods are static, hence invoke(null).
		Class<?> history = restarted.loadClass(SearchHistory.class.getName());
		history.getMethod("addKeyword", String.class).invoke(null, "v11");
		// The history holds ten entries: v11 goes in front and v1, the oldest, is dropped.
		assertEquals("v11-v10-v9-v8-v7-v6-v5-v4-v3-v2", history.getMethod("getHistoryText").invoke(null));
		// Lets the save triggered by addKeyword finish before the test ends.
		ServerTestSupport.awaitBackground();
	}

	@Test
	public void theCacheStoresExpiresAndEvictsTheLeastRecentlyUsed() {
		// A new directory named with nanoTime starts each run empty; the last argument caps the
		// cache at 3 files, which the eviction below relies on.
		DataCache cache = DataCache.getForFileSized(new File(app.getCacheDir(), "storage-" + System.nanoTime()),
				100000, 3);
		cache.putStringWithTtl("a", "alpha", 60);
		cache.putSerializableWithTtl("list", new ArrayList<String>(Arrays.asList("x", "y")), 60);
		// A TTL of 0 has already expired when read, so both the string and the file read return
		// null.
		cache.putStringWithTtl("old", "gone", 0);
		assertEquals("alpha", cache.getAsString("a"));
		assertEquals(Arrays.asList("x", "y"), cache.getSerializable("list"));
		assertNull(cache.getAsString("old"));
		assertNull(cache.getFile("old"));

		// Three files at most: "list" was used least recently when "c" and "d" arrive.
		cache.putString("c", "c");
		// This read makes "a" recently used, which is what keeps it from being evicted instead of
		// "list".
		cache.getAsString("a");
		cache.putString("d", "d");
		assertNull(cache.getSerializable("list"));
		assertEquals("alpha", cache.getAsString("a"));
		assertEquals("c", cache.getAsString("c"));

		// Newlines survive the round trip unchanged.
		cache.putString("lines", "one\ntwo\n");
		assertEquals("one\ntwo\n", cache.getAsString("lines"));
	}

	/** The settings screen's cache size: an empty file takes no block, a full block one. */
	@Test
	public void theCacheSizeCountsWholeBlocks() throws Exception {
		File dir = new File(app.getCacheDir(), "size");
		dir.mkdirs();
		new File(dir, "empty").createNewFile();
		// The file system's block size; the empty file counts no block and a file of exactly one
		// block counts one, so the total is one block.
		long block = new StatFs(dir.getPath()).getBlockSize();
		Files.write(new File(dir, "full").toPath(), new byte[(int) block]);
		assertEquals(block, new StorageUtil().getDirectorySize(dir));
	}

	/** The platform gives this device no Android id: the app still has an id for it. */
	@Test
	public void theDeviceGetsAnIdWithoutAnAndroidId() {
		// AppConfig.uuid is set even though the platform supplies no Android id here.
		assertNotNull(AppConfig.uuid);
	}
}
