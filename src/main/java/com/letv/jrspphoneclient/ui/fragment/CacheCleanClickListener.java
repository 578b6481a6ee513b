package com.letv.jrspphoneclient.ui.fragment;

import android.preference.Preference;

class CacheCleanClickListener implements Preference.OnPreferenceClickListener {
    final CacheSettingsFragment settingsFragment;

    CacheCleanClickListener(CacheSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        new CacheClearThread(this).start();
        // The entry is disabled while clearing to block repeat clicks; the handler enables it
        // again once clearing is done.
        preference.setEnabled(false);
        return true;
    }
}
