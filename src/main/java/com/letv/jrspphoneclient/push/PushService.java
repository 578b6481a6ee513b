/*
 * Drives periodic push fetching with an alarm. schedulePush sets an RTC_WAKEUP alarm that starts
 * this service at the last push time plus the stored interval, and cancelPush removes it. On
 * creation the service takes a partial wake lock and, if push is enabled, starts a
 * PushRequestTask, which reschedules and calls stopSelf. onDestroy then cancels any unfinished
 * task and releases the lock.
 */
package com.letv.jrspphoneclient.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.database.AppSettings;

public class PushService extends Service {
	private static final String TAG = PushService.class.getSimpleName();

	PushRequestTask pushTask;
	PowerManager.WakeLock wakeLock;

	public static void schedulePush(Context context) {
		AppSettings settings = AppSettings.getInstance();
		if (settings.isPushEnabled()) {
			int interval = settings.getPushInterval();
			long lastTs = settings.getLastPushTime();
			Intent intent = new Intent(context, PushService.class);
			// Both methods build the same intent with request code 0, so their PendingIntents
			// match and cancel removes the single alarm.
			PendingIntent pendingIntent = PendingIntent.getService(context, 0,
					intent, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager manager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			manager.cancel(pendingIntent);
			// The interval is in seconds: a last push at T ms with interval 1200 triggers at T +
			// 1,200,000 ms, and a trigger time already in the past fires right away.
			manager.set(AlarmManager.RTC_WAKEUP, lastTs + interval * 1000,
					pendingIntent);
		}
	}

	public static void cancelPush(Context context) {
		Intent intent = new Intent(context, PushService.class);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager manager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		manager.cancel(pendingIntent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
		wakeLock.acquire();
		if (JrspConfig.isPushEnabled()) {
			pushTask = new PushRequestTask(this, this);
			pushTask.start();
		} else {
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		// The task is only created when statistics are enabled
		if (pushTask != null && !pushTask.isCancelled()) {
			pushTask.cancel();
		}
		wakeLock.release();
		super.onDestroy();
	}
}
