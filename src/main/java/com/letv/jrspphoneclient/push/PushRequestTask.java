/*
 * Runs one push fetch for PushService and, whatever the outcome, ends by rescheduling the alarm
 * and stopping the service. buildRequest throttles on the stored last push time. A result's
 * frequency, when positive, is saved as the new interval before rescheduling, so the next alarm
 * already uses it.
 */
package com.letv.jrspphoneclient.push;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.data.Program;
import com.letv.jrspphoneclient.database.AppSettings;
import com.letv.jrspphoneclient.model.RequestTask;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.parser.PushMessageParser;

class PushRequestTask extends RequestTask<Program> {

	final PushService service;

	public PushRequestTask(PushService service, Context context) {
		super(context);
		this.service = service;
	}

	@Override
	public void onResult(int statusCode, Program p) {
		int interval = 0;
		if(p!=null){
			PushNotifier.show(service, p);
			interval = p.getFrequency();
		}
		// A missing program, or a frequency of zero or less, keeps the stored interval.
		if (interval > 0)
			AppSettings.getInstance().setPushInterval(interval);
		PushService.schedulePush(service);
		service.stopSelf();
	}

	@Override
	public void onFailure(int statusCode, String message) {
		PushService.schedulePush(service);
		service.stopSelf();
	}

	@Override
	public PlayEvent<Program> buildRequest() {
		long lastTs = AppSettings.getInstance().getLastPushTime();
		long now = System.currentTimeMillis();
		// 太频繁的调用由系统统计不考虑
		if (now - lastTs < (AppSettings.getInstance().getPushInterval() - 10) * 1000) {
			return null;
		}
		AppSettings.getInstance().setLastPushTime(now);
		return RecommendApi.getKuaikanPush(new PushMessageParser());
	}

	@Override
	public void onPreRequest() {
		AppSettings.getInstance().setLastPushTime(System.currentTimeMillis());
		PushService.schedulePush(service);
		service.stopSelf();
	}

	@Override
	public void onError(int statusCode, String message) {
		PushService.schedulePush(service);
		service.stopSelf();
	}

	@Override
	public void onNoNetwork() {
		AppSettings.getInstance().setLastPushTime(System.currentTimeMillis());
		PushService.schedulePush(service);
		service.stopSelf();
	}
}
