/*
 * Builds a bottom-anchored share dialog with QQ, WeChat timeline, WeChat friends and Weibo
 * buttons, and hands each tap to one ShareManager along with the Media from setShareContent. The
 * dialog registers itself as the manager's listener, so each result first shows a toast here and
 * is then passed to the optional ShareListener from setShareListener. The favorite button is
 * inflated but hidden and never gets a click listener, so only the share and cancel buttons
 * respond. show and dismiss work on one Dialog that the constructor builds and every later call
 * reuses.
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
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * 分享的弹框
 */
public class ShareDialog implements OnClickListener, ShareListener {

    /**
     * 微博
     */
    private RelativeLayout weiboLayout;
    /**
     * QQ
     */
    private RelativeLayout qqLayout;
    /**
     * 微信朋友圈
     */
    private RelativeLayout timelineLayout;
    /**
     * 微信好友
     */
    private RelativeLayout friendsLayout;
    /**
     * 取消
     */
    private TextView cancelView;
    /**
     * 收藏
     */
    private TextView favoriteView;

    /**
     * 弹框
     */
    private Dialog dialog;
    /**
     * 分享的管理
     */
    private ShareManager shareManager;
    /**
     * Context
     */
    private Context context;
    /**
     * 分享的内容
     */
    private Media shareContent;
    /**
     * 分享返回的监听
     */
    private ShareListener shareListener;

    /**
     * 构造方法
     * @param context
     */
    public ShareDialog(Context context) {
        // The context is cast to Activity below, so any other kind of Context makes the
        // constructor throw ClassCastException.
        this.context = context;

        View container;

        // 添加视图
        container = UiUtil.inflateLayout(this.context, R.layout.dialog_share,null);
        qqLayout = (RelativeLayout) container.findViewById(R.id.share_qq_layout);
        timelineLayout = (RelativeLayout) container.findViewById(R.id.share_timeline_layout);
        friendsLayout = (RelativeLayout) container.findViewById(R.id.share_weixin_layout);
        weiboLayout = (RelativeLayout) container.findViewById(R.id.share_weibo_layout);
        favoriteView = (TextView) container.findViewById(R.id.share_favorite);
        // The favorite row is hidden and never given a listener, so it stays inert in this dialog
        // even though the layout contains it.
        favoriteView.setVisibility(View.GONE);
        cancelView = (TextView) container.findViewById(R.id.share_cancel);

        // Context需要是Activity
        shareManager = new ShareManager((Activity) this.context);
        // This dialog receives the manager's results first, shows a toast, then relays them to
        // shareListener.
        shareManager.setListener(this);

        // 添加监听
        qqLayout.setOnClickListener(this);
        timelineLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        friendsLayout.setOnClickListener(this);

        // 实例化Dialog, 设置属性
        this.dialog = new Dialog(this.context, R.style.share_dialog);
        // The back key and touches outside the window close the dialog without firing any
        // ShareListener callback.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(container);
    }

    @Override
    public void onShareSuccess() {
        // Success is the only result that closes the dialog; cancel and error only toast and
        // relay, leaving it on screen.
        UiUtil.showToastRes(R.string.toast_share_success);
        dismiss();
        if (this.shareListener != null) {
            shareListener.onShareSuccess();
        }
    }

    /**
     * 设置分享的内容
     * @param mMedia
     */
    public void setShareContent(Media mMedia) {
        this.shareContent = mMedia;
    }

    /**
     * 添加分享的监听
     */
    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onShareCancel() {
        UiUtil.showToastRes(R.string.toast_share_cancel);
        if (this.shareListener != null) {
            shareListener.onShareCancel();
        }
    }

    @Override
    public void onShareError() {
        UiUtil.showToastRes(R.string.toast_share_error);
        if (this.shareListener != null) {
            shareListener.onShareError();
        }
    }

    /**
     * 显示Dialog
     */
    public void show() {
        // Width, height and gravity are set on the window after show(), which stretches the dialog
        // across the screen and pins it to the bottom.
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 消失
     */
    public void dismiss() {
        // The isShowing check makes dismiss safe to call repeatedly, e.g. from onShareSuccess
        // after the user has already closed the dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ShareListener getShareListener() {
        return shareListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setShareContent must be called before any share tap, because the manager reads fields
            // of this Media without a null check.
            case R.id.share_qq_layout:
                shareManager.shareToQQ(shareContent);
                break;
            case R.id.share_timeline_layout:
                shareManager.shareToTimeline(shareContent);
                break;
            case R.id.share_weibo_layout:
                shareManager.shareToWeibo(shareContent);
                break;
            case R.id.share_weixin_layout:
                shareManager.shareToFriends(shareContent);
                break;
            // Cancel only closes the dialog, and no ShareListener callback fires.
            case R.id.share_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

}
