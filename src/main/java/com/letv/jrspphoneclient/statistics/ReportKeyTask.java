/*
 * Runnable posted by StatsDispatcher.reportName that sends one string to
 * RecommendApi.reportMyChannels and prints any exception.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;

final class ReportKeyTask implements Runnable {
    final String key;

    ReportKeyTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportMyChannels(null, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
