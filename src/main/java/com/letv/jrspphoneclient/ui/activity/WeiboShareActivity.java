/*
 * Shares a Media item to Weibo through the Weibo SDK and reports the outcome. launch starts this
 * screen with the Media as an extra. onCreate registers the SDK, then either dispatches a share
 * or, on a restored screen or one without that extra, reads Weibo's answer from the intent.
 * Clients at API level 10351 or above get a text-plus-image message; older ones get a single image
 * object fetched through ShareUtils. Weibo's answer reaches onResponse through onCreate or
 * onNewIntent, is passed to the static ShareListener, and the screen finishes.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Media;
import com.letv.jrspphoneclient.share.ShareChannel;
import com.letv.jrspphoneclient.share.ShareListener;
import com.letv.jrspphoneclient.share.ShareUtils;
import com.letv.jrspphoneclient.util.Constants;
import com.letv.jrspphoneclient.util.UiUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {

    /**
     * 微博微博分享接口实例
     */
    IWeiboShareAPI weiboApi;
    public static final String EXTRA_SHARE_CONTENT = "sharecontent";
    /**
     * Static so a caller can set it before launch and the new instance sees it. onDestroy sets it
     * back to null, so it must be set again before the next launch.
     */
    private static ShareListener shareListener;

    public static void launch(Activity activity, Media shareContent) {
        Intent intent = new Intent(activity, WeiboShareActivity.class);
        // Media travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate.
        intent.putExtra(EXTRA_SHARE_CONTENT, shareContent);
        activity.startActivity(intent);
    }

    public static void setShareListener(ShareListener shareListener) {
        WeiboShareActivity.shareListener = shareListener;
    }

    /**
     * weiboApi must be registered first. If the Weibo client cannot take the request, a toast is
     * shown and the screen closes.
     */
    private void dispatchShare(Media shareContent) {
        // 检查微博客户端环境是否正常
        if (weiboApi.isWeiboAppSupportAPI()) {
            int supportApi = weiboApi.getWeiboAppSupportAPI();
            // 当前应用可以同时使用图片和文本进行微博分享
            if (supportApi >= 10351) {
                shareMultiMessage(shareContent);
            } else {
                shareWithImageLoad(shareContent);
            }
        } else {
            // With no supporting client, the screen closes without calling the share listener.
            UiUtil.showToastRes(R.string.weibo_not_installed);
            finish();
        }
    }

    private void shareWithImageLoad(Media shareContent) {
        // Here the request is built in ShareImageLoadListener only after the image load completes.
        ShareUtils.loadImage(shareContent.getImageUrl(), ShareChannel.WEIBO, new ShareImageLoadListener(this, shareContent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen rebuilt, or started again by Weibo's answer, only reads the answer.
        if (savedInstanceState != null || !getIntent().hasExtra(EXTRA_SHARE_CONTENT)) {
            // Both branches register the SDK before using weiboApi, and onNewIntent relies on it
            // being set here.
            registerWeiboApi();
            weiboApi.handleWeiboResponse(getIntent(), this);
        } else {
            registerWeiboApi();
            dispatchShare((Media) getIntent().getSerializableExtra(EXTRA_SHARE_CONTENT));
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static listener means a listener set for this share is not reused by a
        // later one.
        setShareListener(null);
        super.onDestroy();
    }

    public void registerWeiboApi() {
        // 创建微博分享接口实例
        weiboApi = WeiboShareSDK.createWeiboAPI(this, Constants.WEIBO_APP_KEY);
        // 注册第三方应用到微博
        weiboApi.registerApp();
    }

    public void share(Media shareContent) {
        dispatchShare(shareContent);
    }


    /**
     * 分享包含文本和图片
     */
    public void shareMultiMessage(Media shareContent) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        ImageObject imageObject = new ImageObject();
        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        // With no image URL, a bundled drawable is used as the image and the request is sent at
        // once. Otherwise, the text and image are filled in after ShareUtils loads the image.
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            // 设置 Bitmap 类型的图片到图片对象里
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share_test);
            imageObject.setImageObject(bitmap);
            // Only the share text is used on this branch; the image-load path appends the share
            // URL as well.
            textObject.text = shareContent.getShareText();
            // 1. 初始化微博的分享消息
            // 用transaction唯一标识一个请求
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            // 3. 发送请求消息到微博，唤起微博分享界面
            weiboApi.sendRequest(request);
        } else {
            ShareUtils.loadImage(shareContent.getImageUrl(), ShareChannel.WEIBO, new ShareMultiImageLoadListener(this, weiboMessage, shareContent));
        }
    }


    @Override
    public void onResponse(BaseResponse baseResp) {
        // Results are reported only while a listener is set; the activity finishes either way.
        // Error codes other than 0, 1 and 2 report nothing.
        if (shareListener != null) {
            switch (baseResp.errCode) {
                case 0:
                    shareListener.onShareSuccess();
                    break;
                case 1:
                    shareListener.onShareCancel();
                    break;
                case 2:
                    shareListener.onShareError();
                    break;
            }
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check covers an intent arriving before registerWeiboApi has run.
        if (weiboApi != null) {
            weiboApi.handleWeiboResponse(intent, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
