/*
 * Receives the share thumbnail from the image loader and sends the WeChat webpage share to the
 * timeline through the owner's shared WeChat manager.
 */
package com.letv.jrspphoneclient.share;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

class TimelineImageListener implements ImageLoadingListener {
	final ShareManager owner;

	TimelineImageListener(ShareManager owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The thumbnail and scene are stored on the shared manager before shareWebpage reads them,
		// so this order matters.
		owner.wxManager.setThumbnail(loadedImage);
		owner.wxManager.setScene(SendMessageToWX.Req.WXSceneTimeline);
		owner.wxManager.shareWebpage();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On a load failure nothing is sent, and the error reaches the owner's listener only if
		// one is set.
		if (owner.listener != null) {
			owner.listener.onShareError();
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
