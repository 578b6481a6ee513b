/*
 * Sends the PLAY report that PlaybackSession.start queues, reading the session's fields when it
 * runs. It sends the session's playTime as use time, play time as 0 and error as the literal "".
 */
package com.letv.jrspphoneclient.bigdatastats;

public class PlayTask extends BigDataTask {

    public PlayTask(PlaybackSession session) {
        this.session = session;
    }

    @Override
    public boolean execute() {
        BigDataRequests.sendPlayReport(null,
                session.videoLength, session.playTime, BigDataSettings.PLAY, session.channelId,
                session.url, session.type, session.getUuid(), session.videoId, session.retryCount, session.videoType, session.progress,
                "", session.pageId, 0, session.referer, session.pv);
        return false;
    }

    final PlaybackSession session;

}
