/*
 * Sends the END play report for a PlaybackSession. It reads the session's fields when the task
 * runs, not when it is queued. It sends use time as 0 and the session's playDuration as play time.
 */
package com.letv.jrspphoneclient.bigdatastats;

public class EndTask extends BigDataTask {

    public EndTask(PlaybackSession session) {
        this.session = session;
    }

    @Override
    public boolean execute() {
        BigDataRequests.sendPlayReport(null,
                session.videoLength, 0, BigDataSettings.END, session.channelId, session.url,
                session.type, session.getUuid(), session.videoId, session.retryCount, session.videoType, session.progress,
                session.error, session.pageId, session.playDuration, session.referer, session.pv);
        return false;
    }

    final PlaybackSession session;

}
