/*
 * Runnable posted by StatsDispatcher.reportWithId, only for event ids other than NO_ID, that sends
 * id, name, category and label to RecommendApi.reportFeedExposure. For reportBatchChecked, the
 * name is the joined item list.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportIdTask implements Runnable {
    final int eventId;
    final String name;
    final String category;
    final String label;

    ReportIdTask(int eventId, String name, String category,
                      String label) {
        this.eventId = eventId;
        this.name = name;
        this.category = category;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportFeedExposure(null, eventId, name, category, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
