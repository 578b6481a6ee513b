/*
 * Downloads an apk from the url extra and hands it to the system package installer, showing
 * progress in a notification. onStartCommand saves the start intent, builds the notification and
 * starts a DownloadThread. That thread calls download, which writes the file to external storage,
 * then messages UpdateHandler to install or report failure. The builder, notification manager,
 * apkFile and cancelled flag are shared by the service, thread and handler.
 */
package com.letv.jrspphoneclient.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.DeviceUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Deprecated
public class UpdateService extends Service {
	private int retryCount = 0;
	private File downloadFile = null;
	File apkFile = null;
	NotificationManager notificationManager = null;
	NotificationCompat.Builder notificationBuilder = null;
	Intent serviceIntent = null;
	private PendingIntent pendingIntent = null;
	boolean cancelled = false;
	private boolean downloading = false;
	static final int MSG_DOWNLOAD_OK = 0;
	static final int MSG_DOWNLOAD_CANCELLED = 1;
	static final int MSG_DOWNLOAD_FAILED = 2;
	static final int MSG_CANCEL_NOTIFY = 3;

	
	/**
	 * 下载ID
	 */
	static final int NOTIFICATION_ID = 42;
	Handler handler = new UpdateHandler(this);
	
	 private void cancel() {  
	        this.cancelled = true;  
	    }  

	protected void installApk(File file) {
		// Once cancelled, a finished download is not opened for installation and its notification
		// stays.
		if (cancelled)
			return;

		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 加入标记
		startActivity(intent);
		notificationManager.cancel(NOTIFICATION_ID);
	}

	protected void startDownload(String url, String fileName) {
		new DownloadThread(this, url, fileName).start();
	}

	public synchronized File download(String url, String fileName)
			throws IOException {
		downloading = true;
		// Without mounted external storage nothing is fetched, and the IOException reaches
		// DownloadThread, which reports a failure.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) { // 检查SD卡是否存在
			URL sourceUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) sourceUrl
					.openConnection();
			conn.setConnectTimeout(5000);
			int contentLength = conn.getContentLength();
			notificationBuilder.setOngoing(true)
					.setProgress(100, 0, false).setContentText("正在下载");
			notificationManager.notify(NOTIFICATION_ID,
					notificationBuilder.build());
			InputStream is = conn.getInputStream();
			// The name comes from the app_name_in_letters string resource plus ".apk", so each
			// download overwrites the previous file.
			File file = new File(Environment.getExternalStorageDirectory(),
					getString(R.string.app_name_in_letters) + ".apk");
			// 判断文件是否已存在，怎存在则删除
			if (file.exists()) {
				file.delete();
			}
			// 输出流
			FileOutputStream fos = new FileOutputStream(file);
			// 缓存
			BufferedInputStream bis = new BufferedInputStream(is);
			try {
				byte[] buffer = new byte[1024];
				int len;
				int total = 0;
				int progress = 0;
				while ((len = bis.read(buffer)) != -1) {
					// The flag is checked once per 1024-byte chunk. Breaking out still runs
					// finally to close the streams, and the partial file is returned.
					if(cancelled) break;
					fos.write(buffer, 0, len);
					total += len;
					// Example: 3,000,000 of 10,000,000 bytes gives 30. The multiply is done in
					// long so total * 100 cannot overflow int. An unknown length (-1) keeps
					// present at 0 and the bar indeterminate.
					int present = contentLength > 0 ? (int) (total * 100L / contentLength) : 0;
					// progress rises by 10 per update to throttle notifications. The first chunk
					// always updates because progress is 0; after that, present must exceed
					// progress by more than 10, so progress 10 needs present of at least 21.
					if (progress == 0 || present - 10 > progress) {
						progress += 10;
						/* 更新进度条 */
						notificationBuilder
								.setProgress(100, present, contentLength <= 0)
								.setContentText(
										String.format("正在下载 %1$s/%2$s", DeviceUtils
												.formatFileSize(total), DeviceUtils.formatFileSize(contentLength)));
						notificationManager.notify(NOTIFICATION_ID,
								notificationBuilder.build());
					}
				}
			} finally {
				fos.close();
				bis.close();
				is.close();
				conn.disconnect();
			}
			downloading = false;
			return file;
		} else {
			throw new IOException("sdcard not exist");
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent carries no url, so the service stops at once without downloading.
		if (intent == null) {
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
		serviceIntent = intent;
		String url = intent.getStringExtra("url");

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		Bitmap icon = BitmapFactory.decodeStream(getResources()
				.openRawResource(R.drawable.icon_large_le));
		notificationBuilder = new NotificationCompat.Builder(this)
				.setContentTitle(getResources().getString(R.string.app_name)
						+ "更新")
				.setLargeIcon(icon).setSmallIcon(
						android.R.drawable.stat_sys_download).setAutoCancel(false);
		startDownload(url, "");
		return super.onStartCommand(intent, flags, startId);
	}
}
