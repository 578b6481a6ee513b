/*
 * Receives the clear-cache message on the handler's thread after the disc cache has been emptied.
 * It then sets the cache size label to 0K, enables the clean entry again and shows a success
 * toast.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.letv.jrspphoneclient.util.UiUtil;

class CacheCleanHandler extends Handler {
    final CacheSettingsFragment settingsFragment;

    CacheCleanHandler(CacheSettingsFragment fragment) {
        settingsFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == CacheSettingsFragment.clearCacheMessage) {
            settingsFragment.cacheCleanPref.getCacheSizeView().setText("0K");
            settingsFragment.cacheCleanPref.setEnabled(true);
            UiUtil.showToast("清除成功！");
        }
    }
}
