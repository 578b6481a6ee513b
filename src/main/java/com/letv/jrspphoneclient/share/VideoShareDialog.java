/*
 * Shows a bottom share dialog for one Video and rebuilds the Media to share and the favorite
 * button's state on each show(). Share taps report a statistics event and go to one ShareManager,
 * which reports results back to this dialog; the dialog toasts them but relays them nowhere. The
 * favorite button toggles the video in FavoriteDao according to the Boolean tag set in
 * fillShareData, notifies the optional FavoriteCallback, reports play stats and closes the dialog.
 */
package com.letv.jrspphoneclient.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Media;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.database.FavoriteDao;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * Share dialog for one video, with a favorite toggle. setVideoData must be called before show().
 */
public class VideoShareDialog implements OnClickListener, ShareListener {

	private RelativeLayout weiboLayout;
	private RelativeLayout qzoneLayout;
	private RelativeLayout timelineLayout;
	private RelativeLayout friendsLayout;
	private TextView cancelView;
	private TextView favoriteView;

	private Dialog dialog;
	private ShareManager shareManager;
	private Context context;
	private Media shareContent;
	private Video videoData;
	private View containerView;
	private FavoriteCallback callback;

	public VideoShareDialog(Context context) {
		super();
		this.context = context;

		View container;
		container = UiUtil.inflateLayout(this.context, R.layout.dialog_share,null);
		qzoneLayout = (RelativeLayout) container
				.findViewById(R.id.share_qq_layout);
		timelineLayout = (RelativeLayout) container
				.findViewById(R.id.share_timeline_layout);
		friendsLayout = (RelativeLayout) container
				.findViewById(R.id.share_weixin_layout);
		weiboLayout = (RelativeLayout) container
				.findViewById(R.id.share_weibo_layout);
		favoriteView = (TextView) container.findViewById(R.id.share_favorite);
		cancelView = (TextView) container.findViewById(R.id.share_cancel);
		// The context must be an Activity, or this cast throws ClassCastException.
		shareManager = new ShareManager((Activity) this.context);
		shareManager.setListener(this);

		// 注册监听
		qzoneLayout.setOnClickListener(this);
		timelineLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		favoriteView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		friendsLayout.setOnClickListener(this);

		this.dialog = new Dialog(this.context, R.style.share_dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(container);
	}

	/**
	 * 设置需要分享的数据
	 */
	private void fillShareData() {
		// This guard turns a missing setVideoData call into a clear message instead of a failure
		// deeper in the method.
		if (videoData == null) {
			throw new NullPointerException(
					"Must call setVideoData(VideoData data) first");
		}
		shareContent = new Media();
		shareContent.setTitle(videoData.getTitle());
		shareContent.setImageUrl(videoData.getImageUrl());
		// The target URL is always the default string resource, never a URL taken from the video.
		shareContent
				.setTargetUrl(context.getString(R.string.const_default_url));
		shareContent.setVideo(videoData);

		// The favorite state is read from the database on every show, so a change made elsewhere
		// between shows is picked up.
		boolean isFav = FavoriteDao.getInstance().isFavorite(
				videoData.getVid());
		if (isFav) {
			favoriteView.setText(R.string.share_dialog_remove_favorite);
			favoriteView.setTag(true);
		} else {
			favoriteView.setText(R.string.share_dialog_add_favorite);
			favoriteView.setTag(false);
		}
	}

	@Override
	public void onShareSuccess() {
		UiUtil.showToastRes(R.string.toast_share_success);
		// Only success closes the dialog; cancel and error below just show a toast and leave it
		// open.
		dismiss();
	}

	public void setVideoData(Video video) {
		this.videoData = video;
	}

	/**
	 * 设置添加和移除收藏的回调
	 * 
	 * @param callback
	 */
	public void setCallback(FavoriteCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onShareCancel() {
		UiUtil.showToastRes(R.string.toast_share_cancel);

	}

	@Override
	public void onShareError() {
		UiUtil.showToastRes(R.string.toast_share_error);

	}

	public void show() {
		fillShareData();
		dialog.show();
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.BOTTOM);

	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_qq_layout:
			// shareContent is filled in by show(), so these taps assume the dialog has been shown;
			// timeline and WeChat friends report the same code.
			StatsDispatcher.reportInfo("3", shareContent.getVideo());
			shareManager.shareToQzone(shareContent);
			break;
		case R.id.share_timeline_layout:
			StatsDispatcher.reportInfo("2", shareContent.getVideo());
			shareManager.shareToTimeline(shareContent);
			break;
		case R.id.share_weibo_layout:
			StatsDispatcher.reportInfo("1", shareContent.getVideo());
			shareManager.shareToWeibo(shareContent);
			break;
		case R.id.share_weixin_layout:
			StatsDispatcher.reportInfo("2", shareContent.getVideo());
			shareManager.shareToFriends(shareContent);
			break;
		case R.id.share_favorite:
			// fillShareData sets a Boolean tag in both of its branches, so once show() has run
			// this unboxing cast holds.
			boolean inFavorite = (Boolean) v.getTag();
			if (inFavorite) {
				// Removal passes a null view to onFavoriteRemoved, because no list item view is
				// known here.
				FavoriteDao.getInstance().delete(videoData.getVid());
				UiUtil.showToastRes(R.string.toast_remove_favorite);
				if (callback != null) {
					callback.onFavoriteRemoved(videoData, null);
				}
				StatsDispatcher.reportPlay(videoData, 2);
			} else {

				FavoriteDao.getInstance().add(videoData.getVid());
				UiUtil.showToastRes(R.string.toast_add_favorite);
				if (callback != null) {
					callback.onFavoriteAdded(videoData);
				}
				StatsDispatcher.reportPlay(videoData, 1);
			}
			// Both branches close the dialog, so the button text never stays stale on screen, and
			// the next show refreshes it.
			dismiss();
			break;
		case R.id.share_cancel:
			dismiss();
			break;

		default:
			break;
		}

	}

}
