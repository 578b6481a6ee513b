/*
 * Handles DownloadThread's result messages. Success installs the apk, failure leaves a non-ongoing
 * warning notification, and MSG_CANCEL_NOTIFY removes the notification. Every case ends by
 * stopping UpdateService through its saved start intent.
 */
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
		// MSG_DOWNLOAD_CANCELLED has no case of its own and reaches default, which stops the
		// service but leaves the updating flag and the notification unchanged.
		switch (msg.what) {
		case UpdateService.MSG_DOWNLOAD_OK: // download finished
			service.installApk(service.apkFile);
			UpdateManager.setUpdating(false);
			service.stopService(service.serviceIntent);
			break;
		case UpdateService.MSG_CANCEL_NOTIFY: // cancel the notification
			UpdateManager.setUpdating(false);
			service.notificationManager.cancel(UpdateService.NOTIFICATION_ID);
			service.stopService(service.serviceIntent);
			break;
		case UpdateService.MSG_DOWNLOAD_FAILED: // download failed
			UpdateManager.setUpdating(false);
			service.notificationBuilder.setProgress(0, 0, false)
					.setOngoing(false)
					.setSmallIcon(android.R.drawable.stat_sys_warning)
					.setTicker("下载失败,请返回重试")
					.setContentText("下载失败,请返回重试");
			service.notificationManager.notify(UpdateService.NOTIFICATION_ID,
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
