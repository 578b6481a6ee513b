/*
 * Runnable posted by StatsDispatcher.reportInfo that sends a key and a video to
 * RecommendApi.reportShare, printing any exception instead of throwing it.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Video;

final class ReportInfoKeyTask implements Runnable {
    final String key;
    final Video info;

    ReportInfoKeyTask(String key, Video info) {
        this.key = key;
        this.info = info;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportShare(null, key, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
