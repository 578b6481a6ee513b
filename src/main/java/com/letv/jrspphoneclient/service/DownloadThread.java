/*
 * Runs UpdateService.download off the calling thread and reports the outcome to the service's
 * handler as a message. It sends MSG_DOWNLOAD_OK, MSG_DOWNLOAD_CANCELLED if the cancelled flag was
 * set, or MSG_DOWNLOAD_FAILED on any exception.
 */
package com.letv.jrspphoneclient.service;

import android.os.Message;

class DownloadThread extends Thread {
	final UpdateService service;
	final String url;
	final String savePath;

	DownloadThread(UpdateService service, String url, String savePath) {
		this.service = service;
		this.url = url;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		try {
			// Shows an indeterminate, ongoing notification until download switches it to a 0–100
			// bar once the connection is open.
			service.notificationBuilder.setProgress(0, 0, true)
					.setOngoing(true)
					.setSmallIcon(android.R.drawable.stat_sys_download)
					.setTicker("开始下载").setContentText("正在连接");
			service.notificationManager.notify(UpdateService.NOTIFICATION_ID,
					service.notificationBuilder.build());
			service.apkFile = service.download(url, savePath);
			if(!service.cancelled){
				// download finished
				Message msg = service.handler.obtainMessage(UpdateService.MSG_DOWNLOAD_OK);
				service.handler.sendMessage(msg);
			}
			else{
				// download cancelled
				Message msg = service.handler.obtainMessage(UpdateService.MSG_DOWNLOAD_CANCELLED);
				service.handler.sendMessage(msg);
			}
			
		} catch (Exception e) {
			// download failed
			Message msg = service.handler
					.obtainMessage(UpdateService.MSG_DOWNLOAD_FAILED);
			service.handler.sendMessage(msg);
			e.printStackTrace();
		}
	}
}
