package com.letv.jrspphoneclient.preference;

import android.preference.PreferenceFragment;

/**
 * The base of the app's settings pages, on the platform's preference framework: a page inflates
 * its preferences with addPreferencesFromResource and finds them by key with findPreference. They
 * store their values in the default SharedPreferences, where AppSettings reads them.
 */
public class BasePreferenceFragment extends PreferenceFragment {
}
