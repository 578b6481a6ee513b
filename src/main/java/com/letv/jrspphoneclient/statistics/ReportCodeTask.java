/*
 * Runnable posted by StatsDispatcher.reportCode that sends an event id, name and count through
 * RecommendApi.reportPlayFailure. It catches and prints any exception so the stats thread keeps
 * running.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportCodeTask implements Runnable {
    final int eventId;
    final String name;
    final int count;

    ReportCodeTask(int eventId, String name, int count) {
        this.eventId = eventId;
        this.name = name;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportPlayFailure(null, eventId, name, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
