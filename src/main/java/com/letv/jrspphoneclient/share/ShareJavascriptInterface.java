/*
 * Exposes a share method to WebView JavaScript that logs the request and posts a ShareDispatchTask
 * to the activity's UI thread, where parseJson turns the payload into a Media.
 */
package com.letv.jrspphoneclient.share;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.letv.jrspphoneclient.data.Media;
import com.letv.jrspphoneclient.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为WebView添加JavascriptInterface, 使js可以调用该Class中的方法, 调用分享
 *
 */
public class ShareJavascriptInterface {

	Activity mActivity;
	/**
	 * 分享的弹框
	 */
	ShareDialog mShareDialog;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param shareDialog
	 */
	public ShareJavascriptInterface(Activity activity, ShareDialog shareDialog) {
		super();
		this.mActivity = activity;
		this.mShareDialog = shareDialog;
	}

	/**
	 * 把Json格式的分享信息转换成Media对象
	 * @param content 分享信息的json字符串
	 * @return 返回Media Object
	 * @throws JSONException
	 */
	final Media parseJson(String content) throws JSONException {
		Media media = new Media();

		// The JSON must hold the keys text, link and img, and a missing key throws JSONException;
		// e.g. {"text":"t","link":"u","img":"i"} gives title t, target URL u and image URL i.
		JSONObject contentJson = new JSONObject(content);
		media.setTitle(contentJson.getString("text"));
		media.setTargetUrl(contentJson.getString("link"));
		media.setImageUrl(contentJson.getString("img"));

		return media;
	}

	/**
	 * Js调用此方法来分享, 把参数传到UI线程中去
	 * @param content 分享信息的json字符串
	 * @param shareType 分享的方式
	 */
	@JavascriptInterface
	public void share(String content, String shareType) {
		LogUtil.debug("lottery", "share content: " + content + " type:" + shareType);
		// JavaScript calls arrive off the UI thread, so the dialog and share calls are deferred to
		// it with runOnUiThread.
		this.mActivity.runOnUiThread(new ShareDispatchTask(this, shareType, content));
	}

}
