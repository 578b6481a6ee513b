/*
 * Sends a Media item to QQ, Qzone, one of two WeChat targets or Weibo, always using the title as
 * both title and summary, and funnels every SDK's result into ShareListener's success, cancel and
 * error calls. QQ and Qzone go straight to the Tencent helper with this object as the IUiListener.
 * The WeChat paths register this object with WXEntryActivity, load the helper's shared text
 * fields, then leave the send to the thumbnail listener. Weibo hands the listener and the media to
 * WeiboShareActivity.
 */
package com.letv.jrspphoneclient.share;

import android.app.Activity;

import com.letv.jrspphoneclient.data.Media;
import com.letv.jrspphoneclient.ui.activity.SpreadActivity;
import com.letv.jrspphoneclient.ui.activity.WeiboShareActivity;
import com.letv.jrspphoneclient.wxapi.WXRespListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享的管理, 微信, 腾讯空间, QQ, 微博
 *
 */
public class ShareManager implements WXRespListener, IUiListener {

	private static final String TAG = "ShareManager";
	private Activity activity;
	WXShareManager wxManager;
	private TencentShareManager qqManager;
	/**
	 * All results arrive through this field. While it is null, every callback is dropped.
	 */
	ShareListener listener;

	/**
	 * ShareManager
	 * 
	 * @param activity
	 */
	public ShareManager(Activity activity) {
		super();
		this.activity = activity;
		wxManager = WXShareManager.getInstance();
		qqManager = TencentShareManager.getInstance(activity);
		// A SpreadActivity host receives results by default. Callers may replace it with
		// setListener.
		if (this.activity instanceof SpreadActivity) {
			setListener((SpreadActivity)this.activity);
		}
	}

	/**
	 * 分享到QQ
	 * 
	 * @param media
	 */
	public void shareToQQ(Media media) {
		// The title is also used as the summary.
		qqManager.shareToQQ(media.getTitle(), media.getTitle(),
				media.getTargetUrl(), media.getImageUrl(),this);
	}

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setListener(ShareListener listener) {
		// Replaces any listener set earlier, including a SpreadActivity host installed by the
		// constructor.
		this.listener = listener;
	}

	/**
	 * The BaseResp callbacks carry WeChat results. onCancel(), onComplete and onError carry
	 * QQ results.
	 */
	@Override
	public void onCancel(BaseResp resp) {
		// Every callback checks for a listener, since a host that is not a SpreadActivity has none
		// until setListener is called.
		if (listener != null) {
			listener.onShareCancel();
		}
	}

	/**
	 * 分享到微博
	 */
	public void shareToWeibo(Media media) {
		// The listener is handed to WeiboShareActivity through a static setter before launch, so
		// it is in place when the result comes back.
		WeiboShareActivity.setShareListener(listener);
		// The listener is copied at launch, so a setListener call made afterwards does not reach a
		// Weibo share that has already started.
		WeiboShareActivity.launch(activity, media);
	}

	@Override
	public void onSuccess(BaseResp resp) {
		if (listener != null) {
			listener.onShareSuccess();
		}
	}

	/**
	 * 分享到QQ空间
	 * 
	 * @param media
	 */
	public void shareToQzone(Media media) {
		// QQ and Qzone both report to this object's IUiListener methods, so a listener cannot tell
		// which of the two finished.
		qqManager.shareToQzone(media.getTitle(), media.getTitle(),
				media.getTargetUrl(), media.getImageUrl(), this);
	}

	@Override
	public void onFail(BaseResp resp) {
		if (listener != null) {
			listener.onShareError();
		}
	}

	/**
	 * 分享到微信朋友圈
	 * 
	 * @param media
	 */
	public void shareToTimeline(Media media) {
		// With no WeChat helper the call does nothing, and no callback ever reaches the listener.
		if (wxManager != null) {
			// WeChat results come back through WXEntryActivity's static listener, so it is pointed
			// at this instance before anything is sent. wxManager is a process-wide singleton, and
			// the fields set here stay until the next share overwrites them.
			com.letv.jrspphoneclient.wxapi.WXEntryActivity.setListener(this);
			wxManager.setTitle(media.getTitle());
			wxManager.setDescription(media.getTitle());
			wxManager.setWebpageUrl(media.getTargetUrl());
			// The request is sent only after the thumbnail has loaded. A failed load is reported
			// as an error and nothing is sent.
			ImageLoader.getInstance().loadImage(media.getImageUrl(),
					new TimelineImageListener(this));
		}
	}

	/**
	 * 分享给微信好友
	 * 
	 * @param media
	 */
	public void shareToFriends(Media media) {
		if (wxManager != null) {
			com.letv.jrspphoneclient.wxapi.WXEntryActivity.setListener(this);
			wxManager.setTitle(media.getTitle());
			wxManager.setDescription(media.getTitle());
			wxManager.setWebpageUrl(media.getTargetUrl());
			// Same steps as shareToTimeline; only the image listener that sends the request
			// differs.
			ImageLoader.getInstance().loadImage(media.getImageUrl(),
					new SessionImageListener(this));
		}
	}

	@Override
	public void onCancel() {
		if (listener != null) {
			listener.onShareCancel();
		}
	}

	@Override
	public void onComplete(Object obj) {
		if (listener != null) {
			listener.onShareSuccess();
		}
	}

	@Override
	public void onError(UiError uierror) {
		if (listener != null) {
			listener.onShareError();
		}
	}

}
