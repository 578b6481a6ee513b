/*
 * Saves the push checkbox value in JrspConfig. Through PushService it schedules push polling when
 * the box is turned on and cancels it when turned off. Returning true lets the preference keep the
 * new value.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.preference.Preference;

import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.push.PushService;

class PushSwitchListener implements Preference.OnPreferenceChangeListener {
    final CacheSettingsFragment settingsFragment;

    PushSwitchListener(CacheSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object object) {
        // The cast relies on the checkbox passing a Boolean.
        boolean enabled = (Boolean) object;
        JrspConfig.setPushEnabled(enabled);
        // The switch starts the push polling, or stops it.
        if (enabled) {
            PushService.schedulePush(settingsFragment.getActivity());
        } else {
            PushService.cancelPush(settingsFragment.getActivity());
        }
        return true;
    }
}
