/*
 * Runnable posted by StatsDispatcher.reportDetailed that forwards event id, name, category, label
 * and count, in that order, to RecommendApi.reportPlayStart.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportDetailedTask implements Runnable {
    final int eventId;
    final String name;
    final String category;
    final String label;
    final int count;

    ReportDetailedTask(int eventId, String name, String category,
                       String label, int count) {
        this.eventId = eventId;
        this.name = name;
        this.category = category;
        this.label = label;
        this.count = count;
    }

    @Override
    public void run() {
        // The try keeps any exception from leaving the Handler message, which would end
        // Looper.loop on the stats thread.
        try {
            RecommendApi.reportPlayStart(null, eventId, name, category, label,
                    count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
