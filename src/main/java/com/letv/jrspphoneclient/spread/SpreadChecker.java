/*
 * Keeps two values in the private "spread" preferences file: a reported flag and the last badge
 * URL. They sit behind a cached instance that is rebuilt whenever MyApplication.getInstance()
 * returns a different object. Writes use commit(), which saves synchronously, so the value is on
 * disk before the method returns.
 */
package com.letv.jrspphoneclient.spread;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.data.Quality;

/**
 * Remembers, across starts, whether the install report has been made and which general activity
 * (lottery) the red badge was already shown for. getInstance() needs MyApplication to have been
 * created.
 */
public class SpreadChecker {

    private static final String PREFS_NAME = "spread";
    private static final String KEY_INSTALL_REPORTED = "install_reported";
    private static final String KEY_BADGE_URL = "badge_url";

    private static SpreadChecker instance;

    private final Context application;
    private final SharedPreferences prefs;

    SpreadChecker(Context context) {
        application = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpreadChecker getInstance() {
        // Bound to the current application, the one whose preferences it reads.
        if (instance == null || instance.application != MyApplication.getInstance()) {
            instance = new SpreadChecker(MyApplication.getInstance());
        }
        return instance;
    }

    /** True once the server has accepted the install report. */
    public boolean isInstallReported() {
        return prefs.getBoolean(KEY_INSTALL_REPORTED, false);
    }

    /** Records that the server accepted the install report, so later starts send none. */
    public void markReported() {
        prefs.edit().putBoolean(KEY_INSTALL_REPORTED, true).commit();
    }

    /**
     * True when the badge has not yet been shown for this activity (told apart by its page URL).
     * A true answer counts as shown, so one activity gets the badge once.
     */
    public boolean shouldShowBadge(Quality lottery) {
        // A null URL counts as "", so activities without a URL share one badge slot.
        String url = lottery.getUrl() == null ? "" : lottery.getUrl();
        // A stored null (first run) never equals the non-null url, so the first check always says
        // yes, and only the latest URL is kept. With "a" stored, "b" returns true and stores "b";
        // a second "b" returns false; "a" then returns true again.
        if (TextUtils.equals(url, prefs.getString(KEY_BADGE_URL, null))) {
            return false;
        }
        prefs.edit().putString(KEY_BADGE_URL, url).commit();
        return true;
    }
}
