/*
 * Turns three broadcasts into a decision on the push alarm: boot completed, the app's own
 * ACTION_PUSH, and a Wi-Fi network state change. When JrspConfig reports push enabled it calls
 * PushService.schedulePush, otherwise PushService.cancelPush. Each branch returns after acting, so
 * at most one branch runs per broadcast.
 */
package com.letv.jrspphoneclient.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.util.LogUtil;

public class PushBroadcastReceiver extends BroadcastReceiver {

	public static final String ACTION_PUSH = "com.letv.jrspphoneclient.action.PUSH";
	public static final String TAG = "PushBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
	    // A null context or intent, or an empty action, ends handling without touching the alarm.
	    if(context==null||intent==null){return;}
	    String action = intent.getAction();
		if (TextUtils.isEmpty(action))
			return;
		LogUtil.info(TAG, "action == " + action);
		// Handles boot completed
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			if (JrspConfig.isPushEnabled()) {
				PushService.schedulePush(context);
			} else{
				PushService.cancelPush(context);
			}
			return;
		}
		
		if(ACTION_PUSH.equals(action)){
			if (JrspConfig.isPushEnabled()) {
				PushService.schedulePush(context);
			} else{
				PushService.cancelPush(context);
			}
			return;
		}

		// Handles network changes
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
			NetworkInfo networkInfo = intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			// Only a change to CONNECTED reschedules or cancels; other Wi-Fi states leave the
			// existing alarm as it is.
			if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
				if (JrspConfig.isPushEnabled()) {
					PushService.schedulePush(context);
				}
				else{
					PushService.cancelPush(context);
				}
			}
			return;
		}
	}
}
