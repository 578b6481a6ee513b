/*
 * Drives the full-screen player. play starts a detail request through KeyedTask; the answer
 * arrives in onSuccess, and onVideoInfoReady hands the video's streams to the player as its queue.
 * Player events then update the loading bar, controls and seek bar, while a Handler posts delayed
 * hides, taps, load timeouts and spinners. playState and resumePosition carry a suspend and
 * restore across the next prepare or seek. Every way out goes through notifyPlayCallback to the
 * PlayCallback given to play, so play must run first.
 */
package com.letv.jrspphoneclient.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.model.KeyedTask;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.ui.fragment.PlayerMode;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.player.core.Interface.MediaControl;
import com.letv.player.core.VideoViewBuilder.Type;

/**
 * Fills a layout that must contain the bar, button, text and container ids looked up in bindViews,
 * and drives the player's view, controls and exit callback from player events.
 */
public class FullScreenPlayerController extends PlayerController implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener, ResultListener {

	protected static final String TAG = FullScreenPlayerController.class.getSimpleName();
	/**
	 * Message codes for ControlHandler. MSG_HIDE_CONTROLS is posted after interactions and MSG_TAP
	 * on each container tap. MSG_LOAD_TIMEOUT is posted when a load or seek starts, and
	 * MSG_SHOW_LOADING 200 ms into a seek. MSG_TAP_RESET is only removed here.
	 */
	protected static final int MSG_HIDE_CONTROLS = 0;
	protected static final int MSG_TAP = 1;
	protected static final int MSG_TAP_RESET = 2;
	protected static final int MSG_LOAD_TIMEOUT = 3;
	protected static final int MSG_SHOW_LOADING = 4;
	protected static final int MSG_EXTRA = 5;
	/**
	 * 15 s, used both for the first load and for each seek.
	 */
	protected static final int LOAD_TIMEOUT_MS = 15000;

	/**
	 * Created on the constructing thread, so every delayed message below runs on that thread's
	 * Looper.
	 */
	private Handler handler = new ControlHandler(this);

	private RelativeLayout videoContainer;

	private RelativeLayout topBar;

	private TextView currentTimeView;

	private TextView durationView;

	private TextView titleView;

	ImageView playPauseButton;

	ProgressBar loadingBar;

	private RelativeLayout bottomBar;

	private SeekBar seekBar;

	private ImageView backButton;

	private RelativeLayout rootLayout;

	/**
	 * Detail request, created once in the constructor and reused by every play.
	 */
	private KeyedTask fetcher;

	/**
	 * Null until the first detail answer; in push mode stopPlayback passes it to the progress
	 * report.
	 */
	private Video videoInfo;

	/**
	 * NONE for a fresh play; restore sets a RESUME_ state that onPrepared and onSeekComplete act
	 * on, and onSeekComplete returns it to NONE.
	 */
	private PlayState playState = PlayState.NONE;

	private PlayCallback callback;

	/**
	 * NORMAL leaves the player on completion; PUSH pauses instead and also reports progress on
	 * stop.
	 */
	private PlayerMode playMode = PlayerMode.NORMAL;

	int clickCount = 0;

	/**
	 * Position given to play, sought to on the first prepare and then reset; 0 means start from
	 * the beginning.
	 */
	private int startPosition = 0;

	/**
	 * Position saved by suspend, sought to after the next prepare when restore has set a RESUME_
	 * state.
	 */
	private int resumePosition = 0;

	public FullScreenPlayerController(Context context, RelativeLayout rootLayout,
			PlayerMode playMode) {
		super(context);

		LogUtil.debug(TAG, "oninit");

		bindViews(rootLayout);

		this.playMode = playMode;

		// The request answers through onSuccess or onFailure on this controller.
		fetcher = new KeyedTask(context);
		fetcher.setListener(this);

	}

	/**
	 * Hiding the controls also hides the status bar.
	 */
	final void hideControls() {
		topBar.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		playPauseButton.setVisibility(View.GONE);
		setFullscreen(false);
	}

	private void scheduleHide(long ms) {
		// A pending hide is dropped, so the countdown restarts from the latest interaction.
		handler.removeMessages(MSG_HIDE_CONTROLS);
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, ms);
	}

	/**
	 * Every id must exist in rootLayout: a missing view comes back null, and the listener setup
	 * below then fails.
	 */
	private void bindViews(RelativeLayout rootLayout) {

		this.rootLayout = rootLayout;

		loadingBar = (ProgressBar) rootLayout.findViewById(R.id.progressBar);

		topBar = (RelativeLayout) rootLayout.findViewById(R.id.top_bar);

		bottomBar = (RelativeLayout) rootLayout.findViewById(R.id.bottom_bar);

		seekBar = (SeekBar) rootLayout.findViewById(R.id.seekBar);

		playPauseButton = (ImageView) rootLayout
				.findViewById(R.id.btn_play_pause);

		backButton = (ImageView) rootLayout
				.findViewById(R.id.btn_back);

		titleView = (TextView) rootLayout
				.findViewById(R.id.title);

		currentTimeView = (TextView) rootLayout
				.findViewById(R.id.tv_current_time);

		durationView = (TextView) rootLayout
				.findViewById(R.id.tv_duration);

		videoContainer = (RelativeLayout) rootLayout
				.findViewById(R.id.video_view_container);

		// This controller is the single listener for seeks and clicks, and onClick tells the three
		// views apart by id.
		seekBar.setOnSeekBarChangeListener(this);

		backButton.setOnClickListener(this);

		playPauseButton.setOnClickListener(this);

		videoContainer.setOnClickListener(this);
	}

	/**
	 * Requires play to have set the callback. Every exit path (back, double tap, completion,
	 * error, load timeout) ends here.
	 */
	void notifyPlayCallback(boolean playing, int position) {
		callback.onPlayRequest(position, playing);
	}

	private void showErrorDialog(int messageId) {
		// The dialog's only button hands off to ErrorDialogListener.
		new AlertDialog.Builder(context)
				.setTitle(R.string.tip)
				.setMessage(messageId)
				.setNeutralButton(R.string.back_button,
						new ErrorDialogListener(this)).show();
	}

	// true shows the status bar together with the controls, false hides it
	private void setFullscreen(boolean fullscreen) {
		// Only an Activity has a window to change; any other context leaves the flags alone.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!fullscreen) {
				activity.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				activity.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}

	}

	private void resetProgress() {
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
	}

	private void togglePause() {
		LogUtil.debug(TAG, "togglePause");

		// During a seek the player counts as stopped, so a tap resumes it.
		if (isPrepared()) {
			if (!isPlaying() || isSeeking()) {
				resumePlayer();
			} else {
				pause();
			}
		}
	}

	private void toggleControls() {
		// The top bar's visibility stands for all controls, because show and hide change them
		// together.
		if (topBar.getVisibility() == View.VISIBLE) {
			hideControls();
		} else {
			showControls();
		}
	}

	private void showControls() {
		topBar.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
		setFullscreen(true);
		// The play button and the loading bar share a spot; the button appears only once loading
		// is over.
		if (loadingBar.getVisibility() == View.GONE) {
			playPauseButton.setVisibility(View.VISIBLE);
		}
	}

	public void onVideoInfoReady(int code, Video video) {
		LogUtil.debug(TAG, "onRequestSuccess");

		// Stored first, so getVideo and the push-mode progress report see this video.
		videoInfo = video;
		titleView.setText(videoInfo.getTitle());

		setPlayQueue(video.getStreams());
		// If neither onPrepared nor onSeekComplete clears this within 15 s, ControlHandler leaves
		// the player.
		handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT_MS);
	}

	@Override
	protected void onProgressUpdate(long duration, long progress) {

		currentTimeView.setText(PlayerUtils.formatTime(progress));
		seekBar.setProgress((int) progress);

		// Max 1 is the marker set by play; the real duration replaces it once, on the first
		// update with a nonzero duration. Progress and max then share the player's position units,
		// so seekTo can use the bar's value directly.
		if (duration != 0 && seekBar.getMax() == 1) {
			seekBar.setMax((int) duration);
			durationView.setText(PlayerUtils.formatTime(duration));
		}

		super.onProgressUpdate(duration, progress);
	}

	@Override
	public void onRequestReady(PlayEvent event) {
	}

	@Override
	protected void onControlAttached(MediaControl control) {
		super.onControlAttached(control);
		// Clearing first keeps exactly one video view in the container.
		videoContainer.removeAllViews();
		videoContainer.addView(control.getView());
		control.getView().setLayoutParams(
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT));
	}

	public void play(String vid, int category, int curpos,
			PlayCallback callback) {
		LogUtil.debug(TAG, "startPlay");

		// Kept until onPrepared: a curpos of 30000 is sought to once, then reset to 0.
		startPosition = curpos;
		// Must be set before any exit path calls notifyPlayCallback.
		this.callback = callback;
		// Marks the duration as unknown until onProgressUpdate sets it.
		seekBar.setMax(1);
		// Only the spinner shows while loading; onPrepared brings the bottom bar back.
		playPauseButton.setVisibility(View.GONE);
		loadingBar.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.GONE);
		// The result arrives in onSuccess, which feeds the streams to the player.
		fetcher.setArgs(vid, category);
		fetcher.start();
	}

	public void play(String vid, PlayCallback callback) {
		LogUtil.debug(TAG, "startPlay");
		// Shortcut with category 0 and start position 0, so playback begins at the start.
		play(vid, 0, 0, callback);
	}

	@Override
	protected void setLoading(boolean loading) {
		super.setLoading(loading);
		// The spinner changes only while the play button is hidden, so the two never show
		// together.
		if (playPauseButton.getVisibility() == View.GONE) {
			loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public boolean onPlaybackError(MediaPlayer mp, int whatError, int extra) {
		// The dialog opens first, and the base class's answer is returned unchanged.
		showErrorDialog(R.string.error_can_not_play);
		return super.onPlaybackError(mp, whatError, extra);
	}

	@Override
	public void onSuccess(int code, ResponseBean result) {
		// The KeyedTask result is cast to Video, so any other bean type throws ClassCastException.
		onVideoInfoReady(code, (Video) result);
	}

	@Override
	protected void onViewBuilt(Type type) {
		super.onViewBuilt(type);
		// Same container swap as onControlAttached, for a view the base class built.
		videoContainer.removeAllViews();
		videoContainer.addView(getView());
		getView().setLayoutParams(
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT));
	}

	/** Resumes after suspend, staying paused if the player was paused before. */
	public void restore(boolean wasPaused) {
		LogUtil.debug(TAG, "onResume");

		if (wasPaused) {
			// The state decides what onPrepared and onSeekComplete do once the player is ready
			// again.
			playState = PlayState.RESUME_FOR_PAUSE;
		} else {
			playState = PlayState.RESUME_FOR_PLAY;
		}

		// Starts at once, and the RESUME_ state then steers onPrepared and onSeekComplete; for a
		// paused one, playback seeks back to resumePosition and pauses.
		resumePlayer();
	}

	@Override
	public boolean onFailure() {
		showErrorDialog(R.string.error_service);
		return false;
	}

	@Override
	public void onStart() {
	}

	@Override
	public boolean pause() {
		LogUtil.debug(TAG, "pausePlayer");
		// The icon shows what a tap will do next: play while paused here, pause once resumePlayer
		// runs.
		playPauseButton.setImageResource(R.drawable.ic_play);
		// Shows the controls without scheduling a hide, though a hide already pending still runs.
		showControls();
		return super.pause();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		LogUtil.debug(TAG, "onBufferingUpdate");

		// Scales the buffered percentage to the bar's range, e.g. 40% of max 200000 gives 80000.
		// While max is still 1, anything below 100% gives 0. The product stays within int only
		// while max is below about 21 million.
		seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);

		super.onBufferingUpdate(mp, percent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			LogUtil.debug(TAG, "onBack");
			// Back reports the live state, so the caller can continue from the same position.
			notifyPlayCallback(isPlaying(), getCurrentPosition());
			break;

		case R.id.video_view_container:
			if (isPrepared()) {
				toggleControls();
				// Any tap, including one before preparation, also counts toward the double tap.
				scheduleHide(3000);
			}
			handler.sendEmptyMessage(MSG_TAP);
			break;

		case R.id.btn_play_pause:
			// Taps on the hidden button are ignored.
			if (playPauseButton.getVisibility() == View.VISIBLE) {
				togglePause();
			}
			break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		LogUtil.debug(TAG, "onCompletion");
		switch (playMode) {
		case NORMAL:
			// Normal mode leaves the player at position 0; push mode stays on screen paused with
			// the bar at the start.
			notifyPlayCallback(false, 0);
			break;
		case PUSH:
			pause();
			seekBar.setProgress(0);
			break;
		default:
			break;
		}
		// The base completion handling runs after the mode-specific step, in both modes.
		super.onCompletion(mp);
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int info, int extra) {
		LogUtil.info(TAG, "onInfo" + info + "," + extra);
		return super.onInfo(mp, info, extra);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		LogUtil.debug(TAG, "onPrepared");
		// Base preparation runs first, so the seekTo and start calls below act on a prepared
		// player.
		super.onPrepared(mp);

		// Preparation ends the load timeout posted by onVideoInfoReady.
		handler.removeMessages(MSG_LOAD_TIMEOUT);

		// The start position is used once and then cleared, so a later prepare does not jump back
		// to it.
		if (startPosition != 0) {
			seekTo(startPosition);
			startPosition = 0;
		}
		loadingBar.setVisibility(View.GONE);
		// NONE just starts; RESUME_FOR_PLAY starts, then seeks to resumePosition; RESUME_FOR_PAUSE
		// seeks and stays paused. onSeekComplete later resets the state.
		if (playState == PlayState.NONE) {
			start();
		} else if (playState == PlayState.RESUME_FOR_PLAY) {
			start();
			seekTo(resumePosition);
		} else if (playState == PlayState.RESUME_FOR_PAUSE) {
			seekTo(resumePosition);
			pause();
		}
		bottomBar.setVisibility(View.VISIBLE);
		// Unlike scheduleHide, this leaves an earlier pending hide in place.
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 3000);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags set the time text here; player updates set it in onProgressUpdate.
		if (fromUser) {
			currentTimeView.setText(PlayerUtils.formatTime(progress));
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		LogUtil.debug(TAG, "onSeekComplete");
		super.onSeekComplete(mp);

		// The state returns to NONE only after the pending resume action is done. While paused
		// with another state, it is kept.
		if (playState == PlayState.RESUME_FOR_PAUSE) {
			pause();
			playState = PlayState.NONE;
		} else if (!isPaused()) {
			start();
			playState = PlayState.NONE;
		}

		// A finished seek also ends the load timeout and cancels a spinner that has not yet shown.
		handler.removeMessages(MSG_LOAD_TIMEOUT);
		handler.removeMessages(MSG_SHOW_LOADING);
		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops the timer so updates do not move the thumb under the finger.
		handler.removeMessages(MSG_HIDE_CONTROLS);
		cancelProgressTimer();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// Restarts the hide countdown and progress timer stopped in onStartTrackingTouch, before
		// seeking.
		scheduleHide(3000);
		startProgressTimer();

		int pos = seekBar.getProgress();
		LogUtil.info(TAG, "seekbar max:" + seekBar.getMax() + " seekTo:" + pos);
		// The bar's max is the duration, so the bar value is already a player position; while max
		// is still 1, this seeks to 0 or 1.
		seekTo(pos);

	}

	@Override
	public void onSeekStart() {
		super.onSeekStart();
		// The spinner shows only if the seek takes longer than 200 ms; onSeekComplete cancels it.
		handler.sendEmptyMessageDelayed(MSG_SHOW_LOADING, 200);
		// Each seek starts its own 15 s timeout, which onSeekComplete clears.
		handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, LOAD_TIMEOUT_MS);
		LogUtil.error(TAG, getDuration() + "");
	}

	public void stopPlayback() {
		LogUtil.debug(TAG, "stop");
		// Drops every pending message so no hide, timeout or tap fires after playback stops.
		handler.removeMessages(MSG_LOAD_TIMEOUT);
		handler.removeMessages(MSG_SHOW_LOADING);
		handler.removeMessages(MSG_HIDE_CONTROLS);
		handler.removeMessages(MSG_TAP);
		handler.removeMessages(MSG_TAP_RESET);
		resetProgress();
		if (playMode == PlayerMode.PUSH) {
			// Reported before stop() so the position still comes from the live player.
			StatsDispatcher.reportProgress(videoInfo, MODE_DEFAULT,
					getCurrentPosition());
		}
		stop();
	}

	public void resumePlayer() {
		LogUtil.debug(TAG, "resumePlayer");
		// Shows the pause icon, since a tap will now pause, and restarts the 3 s hide countdown.
		playPauseButton.setImageResource(R.drawable.ic_pause);
		scheduleHide(3000);
		start();
	}

	/** Pauses as the host goes to the background; true if the player was already paused. */
	public boolean suspend() {
		LogUtil.debug(TAG, "onPause");
		// Read before pause(), which would make it always true.
		boolean wasPaused = isPaused();
		// Saved before pausing; onPrepared seeks back to it when resuming.
		resumePosition = getCurrentPosition();
		pause();
		return wasPaused;
	}
	
	public Video getVideo() {

		return videoInfo;
	}

	/** Stops playback, drops the pending detail request and every pending message. */
	public void release() {
		stopPlayback();
		fetcher.cancel();
		// Null removes every message and posted runnable, including codes stopPlayback does not
		// list.
		handler.removeCallbacksAndMessages(null);
	}
}
