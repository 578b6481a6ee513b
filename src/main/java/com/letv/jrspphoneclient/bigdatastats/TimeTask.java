/*
 * Sends a TIME play report for a session; SessionHandler queues one on each tick, and finish and
 * reportError queue one more. It reads playDuration and error when it runs and sends use time as
 * 0.
 */
package com.letv.jrspphoneclient.bigdatastats;

public class TimeTask extends BigDataTask {

    public TimeTask(PlaybackSession session) {
        this.session = session;
    }

    @Override
    public boolean execute() {
        BigDataRequests.sendPlayReport(null,
                session.videoLength, 0, BigDataSettings.TIME_EVENT, session.channelId,
                session.url, session.type, session.getUuid(), session.videoId, session.retryCount, session.videoType, session.progress,
                session.error, session.pageId, session.playDuration, session.referer, session.pv);
        return false;
    }

    final PlaybackSession session;

}
