/*
 * Keeps recent search keywords in a static list, oldest first, loaded once from DataCache when the
 * class initialises. addKeyword moves a keyword to the newest end and caps the list size.
 * getHistoryText renders the list newest first, joined by dashes, and persists that text through
 * HistorySaver on the database thread.
 */
package com.letv.jrspphoneclient.util;

import android.text.TextUtils;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.database.BaseDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistory {
    private static List<String> history = new ArrayList<String>();
    static {
        String text = DataCache.getDefault(MyApplication.getInstance()).getAsString(
                "history");
        if (text != null) {
            Collections.addAll(history, TextUtils.split(text, "-"));
            // Saved newest first; the list keeps the newest last.
            Collections.reverse(history);
        }
    }

    public static String getHistoryText() {
        StringBuilder builder = new StringBuilder();
        // Walks backward so the newest keyword comes first, with dashes only between entries; for
        // example, the list [a, b, c] gives "c-b-a".
        for (int i = history.size() - 1; i >= 0; i--) {
            builder.append(history.get(i));
            if (i != 0) {
                builder.append("-");
            }
        }

        String text = builder.toString();
        // Every call persists the current list, so the saved text is only as fresh as the last
        // getHistoryText call.
        BaseDao.getDaoThread().post(new HistorySaver(text));
        return text;
    }

    public static void addKeyword(String key) {
        // Removing an existing match first makes a repeated search move to the newest position
        // instead of appearing twice.
        if (history.contains(key)) {
            history.remove(key);
        }

        // Trims the oldest entries down to 9 before adding, so the list never holds more than 10.
        while (history.size() > 9) {
            history.remove(0);
        }

        history.add(key);
        LogUtil.info("history", "add " + key);
    }
}
