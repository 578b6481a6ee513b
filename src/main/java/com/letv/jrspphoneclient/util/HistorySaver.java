/*
 * Runnable that stores one prebuilt search history string in the default DataCache under the key
 * history. SearchHistory posts it to the database thread so the write happens off the caller's
 * thread.
 */
package com.letv.jrspphoneclient.util;

import com.letv.jrspphoneclient.application.MyApplication;

final class HistorySaver implements Runnable {
    final String text;

    HistorySaver(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        DataCache.getDefault(MyApplication.getInstance()).putString(
                "history", text);
    }
}
