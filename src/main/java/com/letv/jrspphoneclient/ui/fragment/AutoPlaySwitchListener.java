/*
 * Stores the new auto-play checkbox value in JrspConfig when the user toggles it, and returns true
 * so the preference also keeps the change.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.preference.Preference;

import com.letv.jrspphoneclient.config.JrspConfig;

class AutoPlaySwitchListener implements Preference.OnPreferenceChangeListener {
    final CacheSettingsFragment settingsFragment;

    AutoPlaySwitchListener(CacheSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object object) {
        boolean enabled = (Boolean) object;
        JrspConfig.setAutoPlayEnabled(enabled);
        return true;
    }
}
