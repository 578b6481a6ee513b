/*
 * Reports push-related events to MobclickAgent: clicks on a push and the reason the app was
 * started. Push type "1" is labelled video and "2" page; any other type sends no pushtype key.
 */
package com.letv.jrspphoneclient.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.letv.jrspphoneclient.application.MyApplication;
import com.letv.jrspphoneclient.data.Program;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PushStatistics {

	public static void clearPushFlag(Bundle extras, String url) {
		// Resets the marker set by PushPendingIntents, so these extras no longer read as coming
		// from a push notification.
		if (extras != null && extras.getBoolean("from_push_notification", false))
			extras.putBoolean("from_push_notification", false);
	}
	public static void reportPushClick(Program p) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", p.getTitle());
		if (TextUtils.equals(p.getPushType(), "1")) {
			params.put("pushtype", "video");
		} else if (TextUtils.equals(p.getPushType(), "2")) {
			params.put("pushtype", "page");
		}
		MobclickAgent.onEvent(MyApplication.getInstance(), "push",
				params);
	}

	// 启动软件原因操作统计
	public static void reportStart(String startType, Program p) {
		if (p != null) {
			reportStartEvent(startType, p.getPushType(),
					p.getTitle());
		} else {
			// Without a program the start is reported as "none" with empty type and name, so only
			// the starttype key is sent.
			reportStartEvent("none", "", "");
		}
	}

	public static void reportStartEvent(String startType, String pushType,
			String name) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("starttype", startType);
		if (TextUtils.equals("push", startType)) {
			if (TextUtils.equals(pushType, "1")) {
				params.put("pushtype", "video");
			} else if (TextUtils.equals(pushType, "2")) {
				params.put("pushtype", "page");
			}
			params.put("name", name);
		}
		MobclickAgent.onEvent(MyApplication.getInstance(), "start",
				params);
	}
}
