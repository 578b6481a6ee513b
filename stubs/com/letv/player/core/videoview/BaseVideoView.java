/*
 * Stand-in of the maker's player library (com.letv.player.core.videoview): the shared part of the
 * four video views. It decodes and draws nothing. It checks that the source can be opened, then
 * runs a playback clock on SystemClock.uptimeMillis and fires the MediaPlayer callbacks that the
 * player controllers wait for: prepared, seek complete, completion and error.
 */
package com.letv.player.core.videoview;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.MediaController;

import com.letv.player.core.Interface.MediaControl;
import com.letv.player.core.Interface.OnVideoViewStateChangeListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class BaseVideoView extends View implements MediaControl {

    /** Length reported when the source does not give one: five minutes. */
    static final int DEFAULT_DURATION = 5 * 60 * 1000;
    /** How far rewind and forward move. */
    private static final int SEEK_STEP = 15 * 1000;
    private static final int TIMEOUT = 10 * 1000;

    /** The codes that OnVideoViewStateChangeListener receives. */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = new Runnable() {
        @Override
        public void run() {
            position = duration;
            setState(STATE_COMPLETED);
            if (completionListener != null) {
                // Each listener here gets null as its MediaPlayer argument, while Android's
                // MediaPlayer passes itself to these callbacks, so a listener must not use that
                // argument.
                completionListener.onCompletion(null);
            }
        }
    };
    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            firePrepared();
        }
    };
    private final Runnable seekCompleteTask = new Runnable() {
        @Override
        public void run() {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(null);
            }
        }
    };

    /** Counts sources; an open result for an older one is dropped. */
    private int generation;
    private int state = STATE_IDLE;
    /** The source opened and onPrepared waits for the view to be attached. */
    private boolean opened;
    private int duration = DEFAULT_DURATION;
    /** Position at clockStart. */
    private int position;
    private long clockStart;

    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private MediaPlayer.OnErrorListener errorListener;
    private OnVideoViewStateChangeListener stateListener;

    protected BaseVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void setVideoPath(String path) {
        setVideoPath(path, null);
    }

    @Override
    public void setVideoPath(final String path, final Map<String, String> headers) {
        handler.removeCallbacksAndMessages(null);
        final int source = ++generation;
        opened = false;
        position = 0;
        duration = DEFAULT_DURATION;
        setState(STATE_PREPARING);
        new Thread("VideoView open") {
            @Override
            public void run() {
                final int length = open(path, headers);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onOpened(source, length);
                    }
                });
            }
        }.start();
    }

    /**
     * Returns -1 when the source cannot be opened, else its length in ms, 0 when it gives none
     * (an HTTP source may give it in X-Content-Duration, in seconds).
     */
    static int open(String path, Map<String, String> headers) {
        if (path == null || path.length() == 0) {
            return -1;
        }
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                HttpURLConnection conn = connect(path, headers, "HEAD");
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_BAD_METHOD || code == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
                    conn.disconnect();
                    conn = connect(path, headers, "GET");
                    code = conn.getResponseCode();
                }
                String seconds = conn.getHeaderField("X-Content-Duration");
                conn.disconnect();
                if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    return -1;
                }
                return seconds == null ? 0 : Math.round(Float.parseFloat(seconds) * 1000);
            }
            File file = new File(path.startsWith("file://") ? path.substring(7) : path);
            return file.isFile() ? 0 : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private static HttpURLConnection connect(String path, Map<String, String> headers, String method)
            throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod(method);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return conn;
    }

    private void onOpened(int source, int length) {
        if (source != generation || state != STATE_PREPARING) {
            return;
        }
        if (length < 0) {
            setState(STATE_ERROR);
            if (errorListener != null) {
                errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        if (length > 0) {
            duration = length;
        }
        position = Math.min(position, duration);
        opened = true;
        if (isAttachedToWindow()) {
            firePrepared();
        }
    }

    private void firePrepared() {
        if (!opened) {
            return;
        }
        opened = false;
        setState(STATE_PREPARED);
        if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(null, 100);
        }
        if (preparedListener != null) {
            preparedListener.onPrepared(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (opened) {
            handler.post(prepareTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off screen nothing plays on: the clock stops where it is.
        pause();
        super.onDetachedFromWindow();
    }

    private boolean isInPlaybackState() {
        return state >= STATE_PREPARED;
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onChange(newState);
        }
    }

    @Override
    public void start() {
        if (isInPlaybackState() && state != STATE_PLAYING) {
            if (state == STATE_COMPLETED) {
                position = 0;
            }
            clockStart = SystemClock.uptimeMillis();
            setState(STATE_PLAYING);
            handler.postAtTime(endTask, clockStart + duration - position);
        }
    }

    @Override
    public void pause() {
        if (state == STATE_PLAYING) {
            position = getCurrentPosition();
            handler.removeCallbacks(endTask);
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        generation++;
        opened = false;
        position = 0;
        setState(STATE_IDLE);
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? duration : -1;
    }

    @Override
    public int getCurrentPosition() {
        if (state == STATE_PLAYING) {
            return (int) Math.min(duration, position + SystemClock.uptimeMillis() - clockStart);
        }
        return position;
    }

    @Override
    public void seekTo(int pos) {
        if (state == STATE_IDLE || state == STATE_ERROR) {
            return;
        }
        position = Math.max(0, Math.min(pos, duration));
        clockStart = SystemClock.uptimeMillis();
        if (state == STATE_PLAYING) {
            handler.removeCallbacks(endTask);
            handler.postAtTime(endTask, clockStart + duration - position);
        } else if (state == STATE_COMPLETED) {
            setState(STATE_PAUSED);
        }
        handler.post(seekCompleteTask);
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public int getBufferPercentage() {
        return isInPlaybackState() ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void rewind() {
        seekTo(getCurrentPosition() - SEEK_STEP);
    }

    @Override
    public void forward() {
        seekTo(getCurrentPosition() + SEEK_STEP);
    }

    @Override
    public void adjust(int flag) {
        // Nothing is drawn, so there is no picture to scale.
    }

    @Override
    public void setMediaController(MediaController controller) {
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        bufferingListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    @Override
    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        // Nothing buffers here, so no info is ever sent.
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener l) {
        // There is no picture, so its size never changes.
    }

    @Override
    public void setVideoViewStateChangeListener(OnVideoViewStateChangeListener l) {
        stateListener = l;
    }

    @Override
    public View getView() {
        return this;
    }
}
