/*
 * Builds and posts the notification for one push Program, then reports its receipt. The title and
 * message fill both the collapsed text and the expanded big-text style. The tap action comes from
 * PushPendingIntents.createPendingIntent, which picks the target screen by push type.
 */
package com.letv.jrspphoneclient.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.bigdatastats.BigDataManager;
import com.letv.jrspphoneclient.bigdatastats.BigDataSettings;
import com.letv.jrspphoneclient.bigdatastats.PushRecvTask;
import com.letv.jrspphoneclient.data.Program;

public class PushNotifier {
	/**
	 * This fixed id is used together with the "push" tag, so each new push replaces the previous
	 * notification instead of stacking.
	 */
	private static final int NOTIFICATION_ID = 12334;

	public static void show(Context context, Program p) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.setBigContentTitle(p.getTitle()).bigText(p.getMessage());
		Notification notif = builder.setAutoCancel(true)
				.setContentText(p.getMessage()).setContentTitle(p.getTitle())
				.setSmallIcon(R.drawable.ic_small_le)
				.setContentIntent(PushPendingIntents.createPendingIntent(context, p))
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_large_le))
				.setWhen(System.currentTimeMillis()).setTicker(p.getMessage())
				.setDefaults(Notification.DEFAULT_SOUND)
				.setStyle(style)
				.build();

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify("push", NOTIFICATION_ID, notif);
		// Receipt is recorded as a PushRecvTask carrying the push type and title, and only once
		// the notification has been posted.
		BigDataManager.submit(new PushRecvTask().setAr(BigDataSettings.PUSH).setType(p.getPushType()).setName(p.getTitle()));
	}
}
