/*
 * Static entry point for statistics. Each report method wraps its arguments in a Runnable task and
 * hands it to post, which queues it on the single StatsThread, so the network calls run off the
 * caller's thread. init must run before any report call, because statsThread is only assigned
 * there. Tasks posted before that thread's looper is ready wait in its pending list.
 */
package com.letv.jrspphoneclient.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.letv.jrspphoneclient.data.Video;

/**
 * 统计上报调度
 * 
 * 
 */
public class StatsDispatcher {
	/**
	 * Sentinel event id: reportWithId and reportBatchChecked drop the report when given it.
	 */
	public static final int NO_ID = -1;
	
	public static StatsThread statsThread;

	/**
	 * 包含页面的统计
	 *
	 * @param eventId
	 *            事件ID
	 * @param pageId
	 *            事件所属页面
	 * @param name
	 *            键
	 * @param category
	 *            分类名
	 * @param label
	 *            说明
	 * @param count
	 *            数量
	 */
	public static void reportFull(final int eventId, final int pageId, final String name,
								  final String category, final String label, final int count) {
		// Nothing is checked here; every argument is passed to the task unchanged.
		post(new ReportFullTask(eventId, pageId, name, category, label, count));
	}

	public static void reportCode(final int eventId, final String name,
								  final int count) {
		post(new ReportCodeTask(eventId, name, count));
	}

	/**
	 * 五段制统计, 第一个参数作为第三段上报
	 */
	public static void reportFive(final String name, final String category,
								  final String key, final String label, final String value) {
		// The arguments are rotated: category goes to the task's name, key to its category, and
		// name to its key, the third of the five fields sent.
		post(new ReportFiveTask(category, key, name, label, value));
	}

	public static void reportWithId(int eventId, final String name,
									final String category, final String label){
		if(eventId != NO_ID){
			post(new ReportIdTask(eventId, name, category, label));
		}
	}

	/**
	 * 详细统计，可指定数量
	 *
	 * @param eventId
	 *            事件ID
	 * @param name
	 *            键
	 * @param category
	 *            分类名
	 * @param label
	 *            说明
	 * @param count
	 *            数量
	 */
	public static void reportDetailed(final int eventId, final String name,
									  final String category, final String label, final int count) {
		post(new ReportDetailedTask(eventId, name, category, label, count));
	}

	/** 批量数据上传 */
	public static void reportBatch(int pageId, final String[] items) {
		post(new ReportBatchTask(pageId, items));
	}

	/** 批量数据上传 */
	public static void reportBatchChecked(int eventId, final String[] items, final String category, final String label) {
		if(eventId != NO_ID){
			// Example: items {"a","b"} become the name "a-b", sent as one reportWithId event.
			reportWithId(eventId, TextUtils.join("-", items), category, label);
		}
	}

	public static void init(Context context) {
		// Calling init again starts another thread and replaces statsThread.
		statsThread = new StatsThread();
		statsThread.setName("stats-thread");
		// Priority 4 is one below Thread.NORM_PRIORITY.
		statsThread.setPriority(4);
		statsThread.setUncaughtExceptionHandler(new ThreadExceptionHandler());
		statsThread.start();
	}

	public static void reportPlay(Video info, int state) {
		post(new ReportPlayTask(info, state));
	}

	public static void reportProgress(Video info,
									  int playMode, int position) {
		post(new ReportProgressTask(info, playMode, position));
	}

	public static void reportDuration(Video info,
									  long startTime, long endTime) {
		post(new ReportDurationTask(info, startTime, endTime));
	}

	public static void post(Runnable task) {
		statsThread.post(task);
	}

	public static void reportString(String key) {
		post(new ReportStringTask(key));
	}

	public static void reportInfo(String key, Video info) {
		post(new ReportInfoKeyTask(key, info));
	}

	public static void reportName(String name) {
		post(new ReportKeyTask(name));
	}
}
