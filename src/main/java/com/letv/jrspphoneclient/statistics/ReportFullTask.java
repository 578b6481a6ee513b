/*
 * Runnable posted by StatsDispatcher.reportFull that sends event id, page id, name, category,
 * label and count to RecommendApi.reportLike.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportFullTask implements Runnable {
    final int eventId;
    final int pageId;
    final String name;
    final String category;
    final String label;
    final int count;

    ReportFullTask(int eventId, int pageId, String name, String category,
                   String label, int count) {
        this.eventId = eventId;
        this.pageId = pageId;
        this.name = name;
        this.category = category;
        this.label = label;
        this.count = count;
    }

    @Override
    public void run() {
        // Any exception is printed rather than thrown, so one failed request does not stop
        // Looper.loop on the stats thread.
        try {
            RecommendApi.reportLike(null, eventId, pageId, name, category, label,
                    count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
