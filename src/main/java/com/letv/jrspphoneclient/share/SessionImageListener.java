/*
 * Receives the share thumbnail from the image loader and sends the WeChat webpage share to a chat
 * session through the owner's shared WeChat manager.
 */
package com.letv.jrspphoneclient.share;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

class SessionImageListener implements ImageLoadingListener {
	final ShareManager owner;

	SessionImageListener(ShareManager owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The thumbnail and scene must be stored on the shared manager before shareWebpage reads
		// them.
		owner.wxManager.setThumbnail(loadedImage);
		owner.wxManager.setScene(SendMessageToWX.Req.WXSceneSession);
		owner.wxManager.shareWebpage();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// A failed load sends nothing to WeChat and reports an error only when the owner has a
		// listener.
		if (owner.listener != null) {
			owner.listener.onShareError();
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
