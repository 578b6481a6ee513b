/*
 * Drives inline video playback inside a list row. attach moves the player view into a row's
 * container, playVideo and beginPlayback start a KeyedTask whose result feeds the stream queue,
 * and the player callbacks switch the start image, spinner, seek bar and icons. A PlaybackStats
 * tracker must be set through initTracker before playVideo, and each tracker is paused and
 * reported before it is replaced. Delayed report, heartbeat and single-click messages go through
 * ControllerHandler, so start, stop and error paths remove them first. Taps use a 300 ms window to
 * tell a single click (play/pause) from a double click (hand-off to PlayRequestListener).
 */
package com.letv.jrspphoneclient.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.ViewRecycleListener;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.model.KeyedTask;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.statistics.PlaybackStats;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.ui.fragment.PlayerMode;
import com.letv.jrspphoneclient.util.DeviceUtils;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.NetworkUtil;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.view.EqualRatioRelativeLayout;
import com.letv.jrspphoneclient.view.ExpandCallback;
import com.letv.player.core.Interface.MediaControl;
import com.letv.player.core.VideoViewBuilder;

public class PlayMediaController extends PlayerController implements View.OnClickListener, View.OnTouchListener,
        ViewRecycleListener, ResultListener, ExpandCallback {
    protected static final int MODE_FULLSCREEN = 3;
    protected static final int MSG_REPORT = 5;
    protected static final int MSG_SINGLE_CLICK = 6;
    private final String tag = "PlayMediaController";
    protected static final int MSG_HEARTBEAT = 4;
    /**
     * The video currently bound. ControllerHandler, clicks and callbacks read it without null
     * checks, so it must be set before they run.
     */
    Video videoInfo;
    /**
     * The row layout hosting the player. attach and onItemExpanded compare it with equals to tell
     * whether the row changed.
     */
    EqualRatioRelativeLayout rootLayout;
    private TextView timeText, infoText;
    private ImageView startImage, controlImage;
    private ProgressBar seekBar, bufferProgress;
    private RelativeLayout container;
    private PlayRequestListener listener;
    /**
     * active is true from attach until stopPlayback and gates teardown and updateVideoInfo. idle
     * is false from attach until the row is recycled. resumePending is set by suspendPlayback so
     * the next onPrepared stays paused.
     */
    private boolean active = false, idle = true, resumePending = false;
    /**
     * Set to 1 for the 300 ms double-tap window after a first click. ClickResetTask sets it back
     * to 0 on the controller's looper.
     */
    int clickCount = 0;
    /**
     * Player position that onPrepared seeks to. Zero means no seek, and it is cleared after one
     * use.
     */
    private int savedPosition = 0;
    /**
     * Assigned only in initTracker. onStart, onPrepared and the failure callbacks call it without
     * a null check.
     */
    private PlaybackStats tracker;
    /**
     * Current stream-info request. startLoading cancels any unfinished one before creating the
     * next.
     */
    private KeyedTask fetcher;

    /**
     * Created with the default Handler constructor, so delayed messages and ClickResetTask run on
     * the constructing thread's looper.
     */
    private Handler handler = new ControllerHandler(this);

    public PlayMediaController(Context context) {
        super(context);
        rootLayout = new EqualRatioRelativeLayout(context);
    }

    private void resetState() {
        resetViews(true);
    }

    private void dismissPlayer() {
        stop();
    }

    /**
     * When parentLayout differs from the current row, the old row (if one was bound) is stopped,
     * emptied and reset before the view fields are looked up in the new one. In every case the
     * player view is then rebuilt into the container and the controller is marked busy and active.
     */
    void attach(EqualRatioRelativeLayout parentLayout) {
        LogUtil.info(tag, "attach");
        if (!parentLayout.equals(this.rootLayout)) {
            if (this.container != null) {
                // Runs while the view fields still point at the old row, so that row gets its
                // start image and icons back before the fields move on.
                stop();
                container.removeAllViews();
                resetState();
            }
            this.rootLayout = parentLayout;
            startImage = (ImageView) parentLayout.findViewById(R.id.play_start_image);
            controlImage = (ImageView) parentLayout.findViewById(R.id.play_control);
            container = (RelativeLayout) parentLayout.findViewById(R.id.home_list_controller_container);
            bufferProgress = (ProgressBar) parentLayout.findViewById(R.id.play_buffer_progress);
            timeText = (TextView) parentLayout.findViewById(R.id.play_time);
            infoText = (TextView) parentLayout.findViewById(R.id.play_info);
            seekBar = (ProgressBar) parentLayout.findViewById(R.id.play_seek_bar);
        }
        this.idle = false;
        onViewBuilt(VideoViewBuilder.Type.MOBILE_H264_MP4);
        this.active = true;
    }

    /**
     * The index argument carries the video's stored position. Results return to this controller
     * through onSuccess or onFailure.
     */
    private void startLoading(String vid, final int index) {
        if (fetcher != null && !fetcher.isCancelled()) {
            fetcher.cancel();
            fetcher = null;
        }
        fetcher = new KeyedTask(context);
        fetcher.setListener(this);
        fetcher.setArgs(vid, index);
        fetcher.start();
    }

    /**
     * Pending report and heartbeat messages are dropped first, since ControllerHandler reads
     * videoInfo at delivery and would otherwise report the new video.
     */
    private void playVideo(EqualRatioRelativeLayout parentLayout, Video video) {
        if (tracker == null) {
            throw new NullPointerException("should call setVideoPlayReporter before start ");
        } else {
            handler.removeMessages(MSG_REPORT);
            handler.removeMessages(MSG_HEARTBEAT);
            attach(parentLayout);
            videoInfo = video;
            startLoading(videoInfo.getVid(), videoInfo.getPosition());
            // The cast binds to the duration before multiplying, so a 95 s video gives 95 * 1000 =
            // 95000 ms.
            tracker.setTotalTime((int) video.getDuration() * PlayerUtils.MILLIS_PER_SECOND);
            controlImage.setVisibility(View.GONE);
            bufferProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the row's idle look: start image, info and control icon shown, spinner hidden, seek
     * bar zeroed and hidden. forced hands the row click back to the adapter's listener. The
     * fetcher is cancelled in either case.
     */
    private void resetViews(boolean forced) {
        UiUtil.showView(this.startImage);
        UiUtil.showView(this.infoText);
        UiUtil.showView(this.controlImage);
        LogUtil.info(tag, "progress gone in reset");
        UiUtil.hideView(this.bufferProgress);
        seekBar.setProgress(0);
        UiUtil.hideView(this.seekBar);
        if (forced) {
            rootLayout.applyAdapterClickListener();
        }
        if (fetcher != null && !fetcher.isCancelled()) {
            fetcher.cancel();
        }
    }

    /**
     * Reloads the current videoInfo on the already bound views. Unlike playVideo it neither
     * attaches nor touches the tracker, so both must already be set.
     */
    final void beginPlayback() {
        handler.removeMessages(MSG_REPORT);
        handler.removeMessages(MSG_HEARTBEAT);
        startLoading(videoInfo.getVid(), videoInfo.getPosition());
        controlImage.setVisibility(View.GONE);
        LogUtil.info(tag, "mProgress visible start");
        bufferProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewBuilt(VideoViewBuilder.Type type) {
        super.onViewBuilt(type);
        // Clears the container so only the fresh player view is inside, sized to fill it, then
        // makes this controller the row's click listener again.
        container.removeAllViews();
        container.addView(getView());
        getView().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // bind OnClickListener
        bindClickListener();
    }

    @Override
    protected void onControlAttached(MediaControl mediaControl) {
        super.onControlAttached(mediaControl);
        // Same rebuild as onViewBuilt, run when a media control attaches.
        container.removeAllViews();
        View contentView = getView();
        container.addView(contentView);
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(childParams);
        bindClickListener();
    }

    private void bindClickListener() {
        // Replaces whatever listener the row had, such as FullscreenClickListener or the
        // adapter's, so taps reach onClick.
        rootLayout.setOnClickListener(this);
    }

    private void deactivate() {
        active = false;
    }

    /**
     * When prepared and not seeking, flips between pause and play and pauses or starts the
     * tracker's watch timer to match. When not prepared, it reloads with a fresh mode-2 tracker,
     * but only while bufferProgress is GONE, so a tap during a load does not start a second one.
     */
    final void togglePlayPause() {
        if (isPrepared() && !isSeeking()) {
            if (isPlaying()) {
                pausePlayback();
                tracker.pauseWatch();
            } else {
                start();
                tracker.startWatch();
            }
            updateIcons();
        } else {
            if (!isSeeking()) {
                if (bufferProgress.getVisibility() == View.GONE) {
                    this.initTracker(videoInfo, 2, context);
                    this.beginPlayback();
                }
            }
        }
    }

    private void updateIcons() {
        if (this.controlImage != null) {
            // The control icon and info text show only while paused, for example after a single
            // tap pauses playback.
            int visibility = isPaused() ? View.VISIBLE : View.GONE;
            this.controlImage.setVisibility(visibility);
            this.infoText.setVisibility(visibility);
        }
    }

    /**
     * Applies fetched stream info only while active and only when the fetched vid matches the
     * current one, ignoring case. A result for any other video is dropped.
     */
    public void updateVideoInfo(int code, final Video newVideo) {
        if (active) {
            LogUtil.debug("realtimelink", newVideo.getVid());
            if (videoInfo.getVid().equalsIgnoreCase(newVideo.getVid())) {
                videoInfo.setCommentCount(newVideo.getCommentCount());
                videoInfo.setStreams(newVideo.getStreams());
                setPlayQueue(newVideo.getStreams());
            }
        }
    }

    @Override
    protected void onProgressUpdate(long totalTime, long elapsedTime) {
        super.onProgressUpdate(totalTime, elapsedTime);
        LogUtil.debug("listscreen", "timer");
        if (seekBar != null) {
            // The max is set once: first to the player's total, then overridden by the video's own
            // duration in ms when that is non-zero.
            if (seekBar.getMax() == 0) {
                seekBar.setMax((int) totalTime);
                if (videoInfo.getDuration() != 0) {
                    seekBar.setMax((int) (videoInfo.getDuration() * PlayerUtils.MILLIS_PER_SECOND));
                }
            }
            // Fills an unknown duration from the player, truncating to whole seconds: a totalTime
            // of 95300 gives 95.
            if (videoInfo.getDuration() == 0) {
                videoInfo.setDuration(totalTime / PlayerUtils.MILLIS_PER_SECOND);
                timeText.setText(DeviceUtils.formatTime(videoInfo.getDuration()));
            }
            seekBar.setProgress((int) elapsedTime);
            // The tracker's total comes from the seek bar only if playVideo left it at 0, as with
            // a video whose duration was unknown.
            if (tracker.getTotalTime() == 0 && seekBar.getMax() > 0) {
                tracker.setTotalTime(seekBar.getMax());
            }
        }
    }

    @Override
    public void onViewRecycled(View view) {
        // Acts only if the recycled row is the one holding the player and the controller is not
        // already idle.
        RelativeLayout rowContainer = (RelativeLayout) view.findViewById(R.id.home_list_controller_container);
        if (container != null && container.equals(rowContainer)) {
            if (!idle) {
                LogUtil.info(tag, "recycle");
                stopPlayback();
                idle = true;
            }
        }
    }

    public void initTracker(Video v, int playMode, Context context) {
        // Flushes the previous tracker before replacing it. Modes used here are 1 from startPlay,
        // 2 from playAndReport and togglePlayPause, and MODE_FULLSCREEN from onBroadcastReceived.
        if (tracker != null) {
            tracker.pauseWatch();
            tracker.report();
        }
        tracker = PlaybackStats.getInstance(v, playMode, context);
    }

    @Override
    public void onRequestReady(PlayEvent event) {

    }

    /**
     * Acts only for the same video. It stores the returned progress for onPrepared's seek and
     * starts a fullscreen-mode tracker. With stretch and progress > 0, playback resumes at once.
     * With progress > 0 alone, the next tap resumes through FullscreenClickListener. With progress
     * 0, nothing restarts.
     */
    public void onBroadcastReceived(Video newVideo, int progress, boolean stretch) {
        LogUtil.debug("fullscreen", "receivedBroadcast");
        if (newVideo != null && this.videoInfo != null && this.videoInfo.equals(newVideo)) {
            this.savedPosition = progress;
            this.videoInfo = newVideo;
            initTracker(videoInfo, MODE_FULLSCREEN, context);
            if (stretch && (savedPosition > 0)) {
                attach(rootLayout);
                beginPlayback();
            } else if (savedPosition > 0) {
                rootLayout.setOnClickListener(new FullscreenClickListener(this));
            }
        }
    }

    public void playAndReport(EqualRatioRelativeLayout positionLayout, final Video savedVideo, final int mode) {
        LogUtil.info("PlayMediaController", "vid:" + savedVideo.getVid());
        // Clears any position left by a fullscreen return, so onPrepared plays from the start.
        savedPosition = 0;
        initTracker(savedVideo, 2, context);
        playVideo(positionLayout, savedVideo);
        // Reports at once with the given mode, whereas startPlay defers its report by 15 s.
        StatsDispatcher.reportDetailed(savedVideo.getDurationSeconds(), savedVideo.getVid(), savedVideo.getCid(),
                savedVideo.getTitle(), mode);
    }

    public void startPlay(EqualRatioRelativeLayout positionLayout, final Video video) {
        savedPosition = 0;
        initTracker(video, 1, context);
        playVideo(positionLayout, video);
        // Fires 15 s later unless a stop, an error or another playVideo removes it first.
        handler.sendEmptyMessageDelayed(MSG_REPORT, 15000L);
    }

    @Override
    public void onItemCollapsed(EqualRatioRelativeLayout positionLayout, int position, Video positionVideo) {
        if (!isPaused() && isPrepared()) {
            pausePlayback();
            tracker.pauseWatch();
        } else if (!isPrepared()) {
            stopPlayback();
        }
    }

    @Override
    public void onItemExpanded(EqualRatioRelativeLayout positionLayout, int position, Video positionVideo) {
        // A paused player is left alone. Otherwise, only on Wi-Fi and only when playback finished,
        // the row differs or the player is idle, it autoplays the row's video or stops, depending
        // on JrspConfig.
        if (isPaused()) {
        } else {
            if (NetworkUtil.isWifi()) {
                if (isCompleted() || !rootLayout.equals(positionLayout) || idle) {
                    if (JrspConfig.isAutoPlayEnabled()) {
                        startPlay(positionLayout, positionVideo);
                    } else {
                        stopPlayback();
                    }
                }
            }
        }
    }

    /**
     * The tracker is paused and reported on every call. The rest runs only while active, and
     * deactivate at the end makes later calls skip it.
     */
    public void stopPlayback() {
        LogUtil.info(tag, "stop");
        if (tracker != null) {
            tracker.pauseWatch();
            tracker.report();
        }
        if (active) {
            handler.removeMessages(MSG_REPORT);
            handler.removeMessages(MSG_HEARTBEAT);
            handler.removeMessages(MSG_SINGLE_CLICK);
            savedPosition = 0;
            dismissPlayer();
            resetState();
            deactivate();
        }
    }

    public void pausePlayback() {
        pause();
    }

    /**
     * Prepared: keep the position and pause, with resumePending set so the next onPrepared seeks
     * back without starting and onSeekStart shows no spinner. Not prepared: full stop.
     */
    public void suspendPlayback() {
        if (isPrepared()) {
            savedPosition = getCurrentPosition();
            pausePlayback();
            updateIcons();
            tracker.pauseWatch();
            resumePending = true;
        } else {
            stopPlayback();
        }
    }

    @Override
    public void onClick(View view) {
        LogUtil.info(tag, "onClick");
        // The first tap opens a 300 ms window, when ClickResetTask and the single-click message
        // both fall due. A second tap inside it cancels the single click. If a listener is set and
        // the video is prepared, playback stops here and the listener is asked to play from the
        // current position.
        if (clickCount < 1) {
            clickCount = 1;
            handler.postDelayed(new ClickResetTask(this), 300L);
            handler.sendEmptyMessageDelayed(MSG_SINGLE_CLICK, 300L);
        } else {
            handler.removeMessages(MSG_SINGLE_CLICK);
            if (listener != null && isPrepared()) {
                // Read before stopPlayback, which tears the player down.
                int current = getCurrentPosition();
                stopPlayback();
                listener.requestPlay(videoInfo.getVid(), current, PlayerMode.NORMAL);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touches unconsumed, so they still reach onClick.
        return false;
    }

    public void setPlayListener(PlayRequestListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setLoading(boolean switchValue) {
        super.setLoading(switchValue);
        // When loading starts, the spinner shows unless paused. When it ends, the spinner hides
        // and playback resumes if prepared and not paused.
        if (switchValue) {
            if (isPaused()) {
            } else {
                LogUtil.info(tag, "mProgress visible buffer");
                UiUtil.showView(bufferProgress);
            }
        } else {
            LogUtil.info(tag, "mProgress gone buffer");
            UiUtil.hideView(bufferProgress);
            if (isPrepared() && !isPaused()) {
                start();
            }
        }
    }

    @Override
    public void onStart() {
        // Marks the start of buffering for stats, so the tracker must already be set.
        tracker.startBuffer();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        LogUtil.info(tag, "onPrepared");
        UiUtil.hideView(this.startImage);
        LogUtil.info(tag, "progress gone prepared");
        UiUtil.hideView(bufferProgress);
        UiUtil.showView(this.seekBar);
        seekBar.setMax(getDuration());
        // Seeks to a saved position once, then clears it so a later prepare starts from the
        // beginning.
        if (savedPosition > 0) {
            seekTo(savedPosition);
            savedPosition = 0;
        }
        // A suspended player consumes the flag and stays paused. Otherwise playback starts,
        // buffering ends as successful (1, against 0 on the failure paths), and the heartbeat
        // falls due 15 s later.
        if (resumePending) {
            resumePending = false;
        } else {
            start();
            updateIcons();
            tracker.endBuffer(1);
            tracker.startWatch();
            handler.sendEmptyMessageDelayed(MSG_HEARTBEAT, 15000L);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        super.onCompletion(mp);
        // Flushes stats and restores the row's idle look. The pending single click is dropped so
        // it is not applied to the finished video.
        tracker.pauseWatch();
        tracker.report();
        resetState();
        handler.removeMessages(MSG_SINGLE_CLICK);
        savedPosition = 0;
    }

    @Override
    public boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
        // endBuffer(0) runs only when the error comes before preparing, during the initial load.
        if (!isPrepared()) {
            tracker.endBuffer(0);
        }
        resetState();
        handler.removeMessages(MSG_SINGLE_CLICK);
        // Report and heartbeat are dropped along with the click, since this video failed.
        handler.removeMessages(MSG_REPORT);
        handler.removeMessages(MSG_HEARTBEAT);
        UiUtil.showToastRes(R.string.play_not_available);
        StatsDispatcher.reportCode(videoInfo.getDurationSeconds(), videoInfo.getVid(), NetworkUtil.getNetworkQuality());
        tracker.report();
        return false;
    }

    @Override
    public boolean onFailure() {
        // Called when the stream-info request fails: the row resets and buffering ends as failed.
        resetState();
        UiUtil.showToastRes(R.string.play_not_available);
        tracker.endBuffer(0);
        tracker.report();
        return false;
    }

    @Override
    public void onSuccess(int code, final ResponseBean newVideo) {
        // The response is cast to Video. updateVideoInfo decides whether it still applies.
        updateVideoInfo(code, (Video) newVideo);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        super.onSeekComplete(mp);
        bufferProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSeekStart() {
        super.onSeekStart();
        // No spinner while suspended, matching the paused state.
        if (!resumePending) {
            bufferProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        LogUtil.info("oninfo", "list:" + what + "," + extra);
        super.onInfo(mp, what, extra);
        return false;
    }
}
