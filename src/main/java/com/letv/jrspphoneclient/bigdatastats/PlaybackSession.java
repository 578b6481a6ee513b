/*
 * Tracks one playback for stats. start creates a fresh UUID and queues a PLAY report, and
 * scheduleNextTick arms SessionHandler, which queues TIME reports at growing intervals. finish or
 * reportError cancels the timer and queues END plus a final TIME report. PlayTask, TimeTask,
 * EndTask and SessionHandler read the package-private fields directly, and the three tasks do so
 * on the stats thread. The handler is created with the session, so the session must be constructed
 * on a thread that has a Looper, and the timer messages run there.
 */
package com.letv.jrspphoneclient.bigdatastats;

import android.os.Handler;

import java.util.UUID;

public class PlaybackSession {

    private String baseUuid;
    String url;
    String type;
    String videoId;
    String channelId;
    String pageId;
    int videoLength;
    long playDuration;
    int retryCount = 0;
    String videoType;
    int progress = 0;
    String error;
    String referer;
    long playTime = 0;
    private long stopTime;
    private long startTime;
    private long startTimestamp = 0;
    private int segment = 0;
    private int sessionCount = 0;
    private String source;
    long lastEventTime;
    /**
     * Message code and interval that scheduleNextTick will use next; SessionHandler moves it from
     * 1 to 2 to 3 and then keeps it at 3.
     */
    int stage = STAGE_ONE;
    String pv;
    private Handler handler = new SessionHandler(this);

    private static final int STAGE_ONE = 1;
    private static final int STAGE_TWO = 2;
    private static final int STAGE_THREE = 3;

    private String newUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * On a retry the segment counter is appended, e.g. baseUuid "abc" with segment 2 gives "abc2".
     * Before start, baseUuid is null, and new StringBuilder(null) throws NullPointerException when
     * retryCount is nonzero.
     */
    public String getUuid() {
        if (retryCount != 0) {
            return new StringBuilder(baseUuid).append(segment).toString();
        }
        return baseUuid;
    }

    /**
     * Each call increases segment, which changes the getUuid suffix only while retryCount is
     * nonzero.
     */
    public void recordEvent(String type) {
        setVideoType(type);
        segment++;
    }

    public PlaybackSession setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    /**
     * A second start replaces baseUuid and resets the timestamps but does not cancel ticks that
     * are already scheduled.
     */
    public void start() {
        baseUuid = newUuid();
        startTimestamp = System.currentTimeMillis();
        BigDataManager.submit(new PlayTask(this));
        lastEventTime = System.currentTimeMillis();
        startTime = System.currentTimeMillis();
        // No pause yet, so scheduleNextTick waits the whole first stage.
        stopTime = startTime;
    }

    public PlaybackSession setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public void updatePlayTime() {
        // Reaches the PLAY report only if called before that task runs, e.g. start at 10 000 ms
        // and an update at 25 000 ms give 15 000.
        playTime = System.currentTimeMillis() - startTimestamp;
    }

    public PlaybackSession setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    /**
     * Cancels pending ticks first so no more TIME reports are queued. It then sets playDuration to
     * the milliseconds since the last tick or start, e.g. a last tick at 60 000 and finish at 72
     * 000 give 12 000. The END and TIME tasks queued here both read that value.
     */
    public void finish() {
        handler.removeCallbacksAndMessages(null);
        stopTime = System.currentTimeMillis();
        playDuration = System.currentTimeMillis() - lastEventTime;
        BigDataManager.submit(new EndTask(this));
        BigDataManager.submit(new TimeTask(this));
    }

    public PlaybackSession setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    /**
     * Records the pause time so the next scheduleNextTick waits only for the rest of the current
     * stage.
     */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
        stopTime = System.currentTimeMillis();
    }

    public PlaybackSession setPv(String pv) {
        this.pv = pv;
        return this;
    }

    /**
     * The delay is the stage length minus the time already played between the last tick and
     * stopTime. Example: in stage one, a last tick at 0 and a pause at 9 000 give 15 000 − 9 000 =
     * 6 000 ms. A pause longer than the stage gives a negative delay, which Handler treats as 0.
     */
    public void scheduleNextTick() {
        long delay = 0;
        switch (stage) {
        case STAGE_ONE: {
            delay = 15000 - (stopTime - lastEventTime);
            break;
        }
        case STAGE_TWO: {
            delay = 60000 - (stopTime - lastEventTime);
            break;
        }
        case STAGE_THREE: {
            delay = 180000 - (stopTime - lastEventTime);
            break;
        }
        }
        // stage doubles as the message what, so SessionHandler's case labels 1, 2 and 3 must match
        // STAGE_ONE to STAGE_THREE.
        handler.sendEmptyMessageDelayed(stage, delay);
    }

    public PlaybackSession setType(String type) {
        this.type = type;
        return this;
    }

    public PlaybackSession setUrl(String url) {
        this.url = url;
        return this;
    }

    public PlaybackSession setSource(String source) {
        this.source = source;
        return this;
    }

    public PlaybackSession setVideoType(String videoType) {
        this.videoType = videoType;
        return this;
    }

    /**
     * Works like finish but sets error first, so the END and TIME tasks queued here send the
     * category as the error.
     */
    public void reportError(String category) {
        error = category;
        handler.removeCallbacksAndMessages(null);
        stopTime = System.currentTimeMillis();
        playDuration = System.currentTimeMillis() - lastEventTime;
        BigDataManager.submit(new EndTask(this));
        BigDataManager.submit(new TimeTask(this));
    }

}
