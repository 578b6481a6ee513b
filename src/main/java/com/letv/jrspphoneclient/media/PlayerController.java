/*
 * Drives one media control through a queue of streams. setPlayQueue plays the first stream. When
 * an M3U8 stream fails on the MP4 player, onError retries it on the M3U8 player; otherwise it
 * moves to the next stream, and onPrepared resumes at a remembered position. Start, end and pause
 * are reported to IRVideo. A Timer posts progress messages that PlayerHandler turns into
 * onProgressUpdate calls. The no-op protected hooks (onProgressUpdate, onControlAttached,
 * setLoading, onPlaybackError) are where subclasses attach view and UI.
 */
package com.letv.jrspphoneclient.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import cn.com.iresearch.mvideotracker.IRVideo;

import com.letv.jrspphoneclient.data.Format;
import com.letv.jrspphoneclient.data.Stream;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.player.core.Interface.MediaControl;
import com.letv.player.core.VideoViewBuilder;
import com.letv.player.core.VideoViewBuilder.Type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import junit.framework.Assert;

/**
 * 播放控制类 处理暂停/播放/切换线路
 */
public class PlayerController implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Holds the current control's type. switchPlayerType and initPlayerView compare against it, so
     * a control is rebuilt only when the type changes or none exists yet.
     */
    protected Type playerType = Type.MOBILE_H264_MP4;

    /**
     * Null until switchPlayerType or initPlayerView builds it; start, isPlaying and getView assume
     * it is set.
     */
    private MediaControl mediaControl;

    private boolean paused = false;
    private boolean prepared = false;
    private boolean seeking = false;
    /**
     * Starts true, so stop() before any queue reports no videoEnd; setPlayQueue clears it, and
     * onCompletion, stop and an exhausted error set it again.
     */
    private boolean completed = true;

    private Timer progressTimer;

    /**
     * Holds the remaining streams; onError takes the next one when the current stream fails.
     */
    private Iterator<Stream> playQueue;

    /**
     * Holds the position to resume at once the next source is prepared. onError sets it from the
     * current position when it moves to another stream, and it is reset to 0 on a new queue or
     * when the streams run out.
     */
    private long lastPosition = 0L;

    /**
     * Created on the thread that builds the controller, so progress messages sent from the timer
     * thread are handled on that thread's Looper.
     */
    private Handler handler = new PlayerHandler(this);

    private Stream currentPlayItem;

    /**
     * 应用上下文
     */
    protected Context context;

    /**
     * 获取当前媒体播放器
     * 
     * @return
     */
    public MediaControl getMediaControl() {

        return mediaControl;
    }

    /**
     * 构造方法，初始化，不对应View
     */
    public PlayerController(Context ctx) {

        this.context = ctx;
    }

    /**
     * 为播放器注册回调
     */
    private void bindListeners() {

        mediaControl.setOnPreparedListener(this);
        mediaControl.setOnCompletionListener(this);
        mediaControl.setOnBufferingUpdateListener(this);
        mediaControl.setOnErrorListener(this);
        mediaControl.setOnInfoListener(this);
        mediaControl.setOnSeekCompleteListener(this);
    }

    /**
     * 设置播放地址
     * 
     */
    private void startPlayback(String playurl) {

        // A new source ends any seek in progress, and the assertion makes a play queue a
        // precondition.
        seeking = false;
        // 设置播放源
        Assert.assertNotNull(playQueue);
        LogUtil.info("playurl", playurl);
        mediaControl.setVideoPath(playurl);
    }

    protected void seekTo(int position) {

        onSeekStart();
        mediaControl.seekTo(position);
    }

    protected void onProgressUpdate(long duration, long position) {

    }

    protected void onControlAttached(MediaControl ctrl) {

    }

    /**
     * 切换播放类型
     * 
     * @param type
     */
    protected void switchPlayerType(Type type) {

        // Listeners are bound and onControlAttached is called only when a control is built; with
        // the same type and an existing control, nothing happens.
        if (playerType != type || mediaControl == null) {

            mediaControl = VideoViewBuilder.getInstants().build(context, type);
            playerType = type;
            bindListeners();
            onControlAttached(mediaControl);
        }
    }

    public void setPlayQueue(ArrayList<Stream> list) {

        setPlayQueue(list.iterator());
    }

    /**
     * 设置播放的流
     * 
     * @param it
     */
    public void setPlayQueue(Iterator<Stream> it) {

        LogUtil.debug("player", "set res");

        this.playQueue = it;
        // An empty iterator leaves the current control and state untouched.
        if (it.hasNext()) {
            Stream stream = it.next();
            lastPosition = 0L;
            // Each queue starts on the MP4 player; onError may later move to M3U8.
            switchPlayerType(Type.MOBILE_H264_MP4);
            IRVideo.getInstance(context).newVideoPlay(stream.getVid(), stream.getDuration(), false);
            startPlayback(stream.getUrl());
            IRVideo.getInstance(context).videoPlay();
            currentPlayItem = stream;
            completed = false;
        }
    }

    protected void setBuffering(boolean buffering) {

        setLoading(buffering);
    }

    /**
     * Buffering started (true) or ended (false); subclasses show or hide their spinner.
     */
    protected void setLoading(boolean loading) {

    }

    /**
     * 没有可切换的流时回调
     * 
     * @param mp
     * @param what
     * @param extra
     * @return
     */
    public boolean onPlaybackError(MediaPlayer mp, int what, int extra) {

        return false;
    }

    /**
     * 初始化播放器View
     * 
     * @param type
     */
    protected void initPlayerView(Type type) {

        // Unlike switchPlayerType, this binds listeners even when the existing control is kept,
        // and it never calls onControlAttached.
        if (playerType != type || mediaControl == null) {
            mediaControl = VideoViewBuilder.getInstants().build(context, type);
            playerType = type;
        }
        bindListeners();
    }

    /**
     * Builds (or keeps) the control for the type and binds this controller to it; subclasses then
     * place its view.
     */
    protected void onViewBuilt(Type type) {

        initPlayerView(type);
    }

    /**
     * 停止播放
     * 
     */
    protected void stop() {

        // Skips videoEnd when onCompletion or an exhausted error has already marked completion, so
        // one play is not ended twice.
        if (!completed) {
            IRVideo.getInstance(context).videoEnd();
        }
        completed = true;
        if (mediaControl != null) {
            mediaControl.stopPlayback();
        }
        this.cancelProgressTimer();
        this.prepared = false;
    }

    /**
     * 暂停播放
     * 
     */
    protected boolean pause() {

        if (mediaControl != null && mediaControl.canPause()) {
            mediaControl.pause();
            paused = true;
            cancelProgressTimer();
            IRVideo.getInstance(context).videoPause();
        }
        // Returns the paused flag as it stands, so if the control is missing or cannot pause, the
        // earlier value comes back unchanged.
        return paused;
    }

    protected int getDuration() {

        // Returns 0 before onPrepared, so the progress hook sees a duration of 0 until the source
        // is ready.
        return isPrepared() ? mediaControl.getDuration() : 0;
    }

    /**
     * 获取播放器View
     * 
     * @return
     */
    protected View getView() {

        return mediaControl.getView();
    }

    /**
     * 获取当前播放进度
     * 
     * @return
     */
    public int getCurrentPosition() {

        return mediaControl != null ? mediaControl.getCurrentPosition() : 0;

    }

    public void start() {

        LogUtil.debug("player", "start");
        mediaControl.start();
        paused = false;
        // The timer starts only if the source is already prepared, so start before onPrepared
        // plays without progress ticks.
        startProgressTimer();
    }

    public boolean isPrepared() {

        return prepared;
    }

    public boolean isPlaying() {

        return mediaControl.isPlaying();
    }

    public boolean isPaused() {

        return paused;
    }

    public boolean isCompleted() {

        return completed;
    }

    protected void startProgressTimer() {

        // Ticks only while prepared and not paused. The old timer is cancelled first and a new one
        // made, so at most one runs; first tick after 1 s, then every 1 s.
        if (!isPaused() && isPrepared()) {
            cancelProgressTimer();
            progressTimer = new Timer();
            progressTask = new DelayedMessageTask(handler, MSG_PROGRESS);
            progressTimer.schedule(progressTask, 1000L, 1000L);
        }
    }

    protected void cancelProgressTimer() {

        // Exceptions are caught and printed; this also covers the first call, when no timer or
        // task exists yet and both fields are null.
        try {
            progressTask.cancel();
            progressTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handled in PlayerHandler.
     */
    static final int MSG_PROGRESS = 2;

    private DelayedMessageTask progressTask;

    protected static final int MODE_DEFAULT = 1;

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        IRVideo.getInstance(context).videoEnd();
        completed = true;
    }

    /**
     * 出错时先以M3U8方式重播当前流，否则切换到下一个流，都没有则回调onPlaybackError
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {

        // For example, an error at position 65000 on an MP4 stream, with another stream queued,
        // saves 65000 and starts the next stream; onPrepared then seeks there. The M3U8 retry
        // keeps lastPosition as it was.
        if (isPrepared()) {
            prepared = false;
        }
        cancelProgressTimer();
        if (playerType == Type.MOBILE_H264_MP4 && currentPlayItem.getFormat() == Format.M3U8) {
            switchPlayerType(Type.MOBILE_H264_M3U8);
            startPlayback(currentPlayItem.getUrl());
        } else if (playQueue.hasNext()) {
            lastPosition = getCurrentPosition();
            Stream stream = playQueue.next();
            switchPlayerType(Type.MOBILE_H264_MP4);
            startPlayback(stream.getUrl());
            currentPlayItem = stream;
        } else {
            lastPosition = 0L;
            this.completed = true;
            onPlaybackError(mp, what, extra);
        }

        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        switch (what) {
        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            setBuffering(true);
            break;
        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            setBuffering(false);
            break;
        default:
            break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        prepared = true;
        getDuration();

        // Positions up to 1000 are not restored, so a fresh queue (0) or a failure within the
        // first 1000 starts from the beginning.
        if (lastPosition > 1000L) {
            seekTo((int) lastPosition);
        }
    }

    /**
     * 切换拖动状态
     * 
     * @param mediaPlayer
     */
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {

        LogUtil.debug("seek", "onSeekComplete");
        seeking = false;
    }

    /**
     * 标记开始拖动
     */
    public void onSeekStart() {

        LogUtil.debug("seek", "onSeekStart");
        this.seeking = true;
    }

    /**
     * @return the seeking
     */
    public boolean isSeeking() {

        return seeking;
    }

    public boolean isM3u8() {

        return playerType == Type.MOBILE_H264_M3U8;

    }

}
