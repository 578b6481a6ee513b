/*
 * Empties the image loader's disc cache off the UI thread, then sends the clear-cache message so
 * the fragment's handler can update the views.
 */
package com.letv.jrspphoneclient.ui.fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

class CacheClearThread extends Thread {
    final CacheCleanClickListener clickListener;

    CacheClearThread(CacheCleanClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().clearDiscCache();
        clickListener.settingsFragment.handler.sendEmptyMessage(CacheSettingsFragment.clearCacheMessage);
        super.run();
    }
}
