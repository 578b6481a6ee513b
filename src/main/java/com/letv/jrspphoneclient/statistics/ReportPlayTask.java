package com.letv.jrspphoneclient.statistics;

import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Video;

final class ReportPlayTask implements Runnable {
    final Video info;
    final int state;

    ReportPlayTask(Video info, int state) {
        this.info = info;
        this.state = state;
    }

    @Override
    public void run() {
        try {
            // A null info throws here and is caught, and then reportFavoriteState is skipped. If
            // reportFavorite fails, the second call is skipped too.
            RecommendApi.reportFavorite(null, info.getDurationSeconds(),
                    state, info.getVid(), info.getReid(), info
                            .getTitle(), info.getBucket());
            // Only state 1 is sent as 1. Every other state is sent as 0.
            RecommendApi.reportFavoriteState(null, state == 1 ? 1
                    : 0, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
