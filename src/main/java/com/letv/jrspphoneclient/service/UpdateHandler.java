package com.letv.jrspphoneclient.service;

import android.os.Handler;
import android.os.Message;

import com.letv.jrspphoneclient.util.UpdateManager;

class UpdateHandler extends Handler {
	final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // download finished
			service.installApk(service.apkFile);
			UpdateManager.setUpdating(false);
			service.stopService(service.serviceIntent);
			break;
		case 3: // cancel the notification
			UpdateManager.setUpdating(false);
			service.notificationManager.cancel(42);
			service.stopService(service.serviceIntent);
			break;
		case 2: // download failed
			UpdateManager.setUpdating(false);
			service.notificationBuilder.setProgress(0, 0, false)
					.setOngoing(false)
					.setSmallIcon(android.R.drawable.stat_sys_warning)
					.setTicker("下载失败,请返回重试")
					.setContentText("下载失败,请返回重试");
			service.notificationManager.notify(42,
					service.notificationBuilder.build());
			service.stopService(service.serviceIntent);
			break;
		default:
			service.stopService(service.serviceIntent);
			break;
		}
		super.handleMessage(msg);
	}
}
