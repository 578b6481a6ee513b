/*
 * Builds the settings screen from XML and wires its entries. The auto-play and push checkboxes get
 * change listeners. The clean-cache entry gets a click listener whose worker thread clears the
 * disc cache and reports back through the handler field.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.preference.BasePreferenceFragment;
import com.letv.jrspphoneclient.view.CacheCleanPreference;

public class CacheSettingsFragment extends BasePreferenceFragment {
    /**
     * Message code shared by the clearing thread and the handler; both must use this same value or
     * the handler ignores the message.
     */
    protected static final int clearCacheMessage = 0;
    CacheCleanPreference cacheCleanPref;
    private CheckBoxPreference autoPlayPref;
    private CheckBoxPreference pushPref;
    Handler handler = new CacheCleanHandler(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings);

        autoPlayPref = (CheckBoxPreference) findPreference("apply_auto_play");
        pushPref = (CheckBoxPreference) findPreference("apply_push");

        autoPlayPref.setOnPreferenceChangeListener(new AutoPlaySwitchListener(this));
        pushPref.setOnPreferenceChangeListener(new PushSwitchListener(this));

        cacheCleanPref = (CacheCleanPreference) findPreference("clean_cache");
        cacheCleanPref.setOnPreferenceClickListener(new CacheCleanClickListener(this));
    }
}
