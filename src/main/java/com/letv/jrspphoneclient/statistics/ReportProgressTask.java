/*
 * Runnable posted by StatsDispatcher.reportProgress that sends a video, its play mode and a
 * position to RecommendApi.reportProgress on the stats thread. Exceptions are caught and printed
 * so the thread's loop keeps running.
 */
package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Video;

final class ReportProgressTask implements Runnable {
    final Video info;
    final int playMode;
    final int position;

    ReportProgressTask(Video info, int playMode,
                       int position) {
        this.info = info;
        this.playMode = playMode;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            RecommendApi.reportProgress(null, info, playMode,
                    position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
