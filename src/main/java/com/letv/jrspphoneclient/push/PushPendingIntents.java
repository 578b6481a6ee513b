/*
 * Maps a push Program to the PendingIntent fired when its notification is tapped. Every path marks
 * the extras with from_push_notification=true. Push type "1" opens MainActivity with the video id,
 * "2" opens PlayActivityFroWebView on top of its declared parent stack, and any other value opens
 * MainActivity plainly.
 */
package com.letv.jrspphoneclient.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.letv.jrspphoneclient.data.Program;
import com.letv.jrspphoneclient.ui.activity.MainActivity;
import com.letv.jrspphoneclient.ui.activity.PlayActivityFroWebView;

public class PushPendingIntents {

	public static PendingIntent createPendingIntent(Context context,
			Program program) {
		String pushType = program.getPushType();
		// For example, "2" yields the web intent, while "3" or "" falls through to the plain main
		// screen.
		if (pushType.equalsIgnoreCase("1")) {
			return createVideoPendingIntent(context, program);
		} else if (pushType.equalsIgnoreCase("2")) {
			return createWebPendingIntent(context, program);
		} else {
			return createMainPendingIntent(context, program);
		}
	}

	private static PendingIntent createStackPendingIntent(Context context,
			Class<?> target, Bundle bundle) {
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		Intent intent = new Intent(context, target);
		intent.putExtras(bundle);
		// addParentStack adds the parent activities declared for target, so pressing back from the
		// web page lands in that parent rather than leaving the app.
		stackBuilder.addParentStack(target);
		stackBuilder.addNextIntent(intent);
		// Request code 0 with FLAG_CANCEL_CURRENT makes each new web push replace the previous
		// pending intent and its extras.
		return stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private static Bundle createExtras() {
		Bundle extras = new Bundle();
		extras.putBoolean("from_push_notification", true);
		return extras;
	}

	private static PendingIntent createMainPendingIntent(Context context,
			Program program) {
		Intent intent = new Intent(context, MainActivity.class);
		Bundle extras = createExtras();
		intent.putExtras(extras);
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private static PendingIntent createWebPendingIntent(Context context,
			Program program) {
		Bundle extras = createExtras();
		extras.putString("url", program.getResId());
		extras.putString("title", program.getTitle());
		extras.putSerializable("push_extra", program);

		return createStackPendingIntent(context, PlayActivityFroWebView.class,
				extras);
	}

	private static PendingIntent createVideoPendingIntent(Context context,
			Program program) {
		Bundle extras = createExtras();
		extras.putString("push_vid", program.getResId());
		extras.putSerializable("push_extra", program);
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtras(extras);
		// Unlike the other two paths this uses FLAG_UPDATE_CURRENT, so an existing matching
		// pending intent is kept but takes the new extras.
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
