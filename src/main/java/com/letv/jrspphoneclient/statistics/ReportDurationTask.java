/*
 * Runnable posted by StatsDispatcher.reportDuration that passes the video and its two long values
 * to RecommendApi.reportDuration. PlaybackStats.report supplies watchTotal and totalTime as those
 * values.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Video;

final class ReportDurationTask implements Runnable {
    final Video info;
    final long startTime;
    final long endTime;

    ReportDurationTask(Video info, long startTime,
                       long endTime) {
        this.info = info;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportDuration(null, info, startTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
