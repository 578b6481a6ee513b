/*
 * Times one video playback and reports it once. startBuffer and endBuffer measure the load delay
 * and its result, and startWatch and pauseWatch add up watched milliseconds. report sends these
 * with cid, vid, play mode and total time to MobclickAgent and to StatsDispatcher.reportDuration.
 * A single shared instance is reused: getInstance resets all counters before binding the next
 * video, so each playback starts from zero.
 */
package com.letv.jrspphoneclient.statistics;

import android.content.Context;

import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 
 * 视频播放统计
 *
 */
public class PlaybackStats {
	public static final String MODULE_NAME = "videoplay";
	public static final String VID_KEY = "vid";
	public static final String CID_KEY = "cid";
	public static final String BUFFER_TIME_KEY = "buffertime";
	public static final String RESULT_KEY = "result";
	public static final String WATCH_TIME_KEY = "watchtime";
	public static final String TOTAL_TIME_KEY = "totaltime";
	public static final String PLAY_MODE_KEY = "playmode";

	public static final int STATUS_STARTED = 1;
	public static final int STATUS_IDLE = 0;
	public static final int STATUS_PLAYING = 1;
	public static final int STATUS_PAUSED = 2;
	public static final int STATUS_COMPLETED = 3;
	private static PlaybackStats instance;

	private long bufferEndTime = 0;
	private long bufferStartTime = 0;
	private long watchTotal = 0;
	private long watchStartTime = 0;
	private long watchPauseTime = 0;
	private int totalTime = 0;
	private boolean posted = false;
	private int playMode = 0;
	private int result = 0;
	/**
	 * Starts true, so the first startWatch opens a segment and a pauseWatch before any start adds
	 * nothing.
	 */
	private boolean paused = true;
	private boolean buffering = false;

	private HashMap<String, String> params = new HashMap<String, String>();
	private Video videoInfo;

	private Context context;
	private PlaybackStats(Video videoInfo, final int playMode,
			final Context context) {
		this.videoInfo = videoInfo;
		this.playMode = playMode;
		this.context = context;
	}

	public static PlaybackStats getInstance(Video videoInfo,
			final int playMode, final Context context) {
		if (instance == null) {
			instance = new PlaybackStats(videoInfo, playMode, context);
		} else {
			// reset nulls videoInfo and zeroes playMode, so these are assigned after it, not
			// before.
			instance.reset();
			instance.videoInfo = videoInfo;
			instance.playMode = playMode;
			instance.context = context;
		}
		return instance;
	}

	public void startBuffer() {
		LogUtil.debug(MODULE_NAME, "buffer start");
		bufferStartTime = System.currentTimeMillis();
		buffering = true;
	}

	public void endBuffer(int result) {
		LogUtil.debug(MODULE_NAME, "buffer end");
		bufferEndTime = System.currentTimeMillis();
		this.result = result;
		buffering = false;
	}

	public void pauseWatch() {
		// The paused guard keeps a repeated pause from counting the same span twice.
		if (!paused) {
			LogUtil.debug(MODULE_NAME, "watch pause");
			watchPauseTime = System.currentTimeMillis();
			// Example: start at 1000 ms and pause at 4000 adds 3000; a second segment from 5000 to
			// 6000 makes watchTotal 4000.
			watchTotal += (watchPauseTime - watchStartTime);
			paused = true;
		}
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public void startWatch() {
		if (paused) {
			LogUtil.debug(MODULE_NAME, "watch start");
			watchStartTime = System.currentTimeMillis();
			paused = false;
		}
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void reset() {
		LogUtil.debug(MODULE_NAME, "reset");
		videoInfo = null;
		bufferEndTime = 0;
		bufferStartTime = 0;
		watchTotal = 0;
		watchStartTime = 0;
		watchPauseTime = 0;
		totalTime = 0;
		posted = false;
		playMode = 0;
		result = 0;
		paused = true;
		buffering = false;
		params.clear();
	}

	public void report() {
		LogUtil.debug(MODULE_NAME, "post");
		// playMode 3 is never sent, and posted lets only the first report per playback go out.
		// posted is set true either way, so a skipped report also blocks later ones until reset.
		if (!posted && playMode != 3) {
			LogUtil.debug(MODULE_NAME, "posted");
			if (!buffering) {
				// Example: a buffer from 2000 to 2500 ms gives "500".
				params.put(BUFFER_TIME_KEY,
						String.valueOf(bufferEndTime - bufferStartTime));
				params.put(RESULT_KEY, String.valueOf(result));
			} else {
				// 仍在缓冲中, 缓冲时长计算到当前时间
				params.put(BUFFER_TIME_KEY,
						String.valueOf(System.currentTimeMillis()
								- bufferStartTime));
				params.put(RESULT_KEY, String.valueOf(0));
			}
			// Needs a non-null videoInfo, which reset clears and getInstance sets.
			params.put(CID_KEY, String.valueOf(videoInfo.getCid()));
			params.put(VID_KEY, String.valueOf(videoInfo.getVid()));
			params.put(PLAY_MODE_KEY, String.valueOf(playMode));
			params.put(TOTAL_TIME_KEY, String.valueOf(totalTime));
			// Only segments closed by pauseWatch are in watchTotal; a segment still running now is
			// not added.
			params.put(WATCH_TIME_KEY, String.valueOf(watchTotal));

			LogUtil.info(MODULE_NAME, params.toString());

			MobclickAgent.onEvent(context, MODULE_NAME, params);
			StatsDispatcher.reportDuration(videoInfo, watchTotal, totalTime);
		} else {
			LogUtil.debug(MODULE_NAME, "non-posted");
		}
		posted = true;
	}

	public int getTotalTime() {
		return totalTime;
	}

	public int getResult() {
		return result;
	}
}
