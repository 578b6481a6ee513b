/*
 * Runnable posted by StatsDispatcher.reportString that sends one string to
 * RecommendApi.reportUserTags and prints any exception.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportStringTask implements Runnable {
    final String key;

    ReportStringTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportUserTags(null, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
