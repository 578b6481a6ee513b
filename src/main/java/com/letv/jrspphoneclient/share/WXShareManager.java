/*
 * Assembles one WeChat share request: callers set the title, description, page URL, thumbnail and
 * scene on the single instance, then shareWebpage builds a webpage message and sends it through
 * the application's WeChat API. The fields persist between shares, so a share reuses any value a
 * caller did not set again.
 */
package com.letv.jrspphoneclient.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.letv.jrspphoneclient.application.MyApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 
 * 微信分享管理
 * 
 */
public class WXShareManager {

	private static final int THUMB_SIZE = 100;

	// 单例
	private static final WXShareManager INSTANCE = new WXShareManager();

	private String title;
	private String description;
	private String webpageUrl;
	private Bitmap thumbnail;
	private Bitmap image;
	private int scene;

	private WXShareManager() {
	}

	public static WXShareManager getInstance() {
		return INSTANCE;
	}

	private String buildTransaction(final String type) {
		// Yields "webpage" followed by the current millisecond count, or the count alone when the
		// type is null.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * 0: 好友，1：朋友圈
	 * 
	 * @param scene
	 */
	public void setScene(int scene) {
		this.scene = scene;
	}

	public void setThumbnail(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setImageUrl(String imageUrl) {
		WXImageObject imageObject = new WXImageObject();
		imageObject.imageUrl = imageUrl;
	}

	public void shareWebpage() {
		WXWebpageObject webpage = new WXWebpageObject();
		// A null or empty title, description or URL is left out of the message instead of being
		// assigned.
		if (!TextUtils.isEmpty(webpageUrl)) {
			webpage.webpageUrl = webpageUrl;
		}
		final WXMediaMessage msg = new WXMediaMessage(webpage);
		if (!TextUtils.isEmpty(title)) {
			msg.title = title;
		}
		if (!TextUtils.isEmpty(description)) {
			msg.description = description;
		}
		if (thumbnail != null) {
			// The thumbnail is scaled to 100x100 without keeping its aspect ratio, so a 400x300
			// image is squashed into a square.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, THUMB_SIZE,
					THUMB_SIZE, true);
			msg.setThumbImage(thumbBmp);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = this.buildTransaction("webpage");
		req.message = msg;
		// Any scene value other than 0 selects the timeline.
		req.scene = (this.scene == 0) ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		MyApplication.getInstance().getWxApi().sendReq(req);
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setWebpageUrl(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
