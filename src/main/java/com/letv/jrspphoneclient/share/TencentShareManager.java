/*
 * Keeps one process-wide manager that builds Tencent share bundles and starts QQ or Qzone shares
 * from the most recently supplied activity. The constructor creates the Tencent client, and each
 * share method creates it again if it is still null. Both share methods build the same bundle keys
 * and differ only in whether the image URL is a single string or a one-item list.
 */
package com.letv.jrspphoneclient.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 腾讯管理者
 */
public class TencentShareManager {
	private String TAG = "QzoneShareManager";
	private Activity activity;
	private Tencent tencent;
	private int requestType = 1;
	private boolean sharing;
	private static TencentShareManager sharedInstance;

	private TencentShareManager() {
		
	}

	private TencentShareManager(Activity activity) {
		super();
		this.activity = activity;
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		}
	}

	private Bundle buildBundle(String title, String summary, String targetUrl,
			String imageUrl, boolean imgList) {
		Bundle bundle = new Bundle();
		// requestType stays 1 in this class, so every bundle carries req_type 1.
		bundle.putInt("req_type", this.requestType);
		bundle.putString("title", title);
		bundle.putString("summary", summary);
		bundle.putString("targetUrl", targetUrl);
		// Qzone passes true and gets imageUrl as an ArrayList holding the single URL, while QQ
		// passes false and gets a plain string.
		if (imgList) {
			ArrayList<String> list = new ArrayList<String>();
			list.add(imageUrl);
			bundle.putStringArrayList("imageUrl", list);
		} else {
			bundle.putString("imageUrl", imageUrl);
		}
		return bundle;
	}

	/**
	 * Later shares start from the activity of the latest call. The check is not synchronized, so
	 * call it from the UI thread.
	 */
	public static TencentShareManager getInstance(Activity activity) {
		if (sharedInstance == null) {
			sharedInstance = new TencentShareManager(activity);
		}
		sharedInstance.activity = activity;
		return sharedInstance;
	}

	public void shareToQQ(String title, String summary, String targetUrl,
			String imageUrl, IUiListener listener) {
		this.sharing = false;
		Bundle bundle = this.buildBundle(title, summary, targetUrl, imageUrl,
				false);

		// Retries creating the client when it is still null, before the share call below uses it.
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		}
		tencent.shareToQQ(activity, bundle, listener);
		this.sharing = true;
	}

	public void shareToQzone(String title, String summary, String targetUrl,
			String imageUrl, IUiListener listener) {
		this.sharing = false;
		Bundle bundle = this.buildBundle(title, summary, targetUrl, imageUrl,
				true);
		if (tencent == null) {
			tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		}
		tencent.shareToQzone(activity, bundle, listener);
		this.sharing = true;
	}
}
