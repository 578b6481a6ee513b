/*
 * Finishes a text-plus-image Weibo share once the image loads. The bitmap goes into the message's
 * existing image object, the text object gets the share text followed by the share URL, and the
 * request is sent. The WeiboMultiMessage passed in must already hold non-null imageObject and
 * textObject, as shareMultiMessage sets up. Sending is posted through ShareRequestRunnable so that
 * it runs on the activity's UI thread, whichever thread delivers the callback.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.letv.jrspphoneclient.data.Media;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

class ShareMultiImageLoadListener implements ImageLoadingListener {
        final WeiboShareActivity shareActivity;
        final WeiboMultiMessage message;
        final Media shareContent;

        ShareMultiImageLoadListener(WeiboShareActivity shareActivity, WeiboMultiMessage message, Media shareContent) {
            this.shareActivity = shareActivity;
            this.message = message;
            this.shareContent = shareContent;
        }

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            message.imageObject.setImageObject(bitmap);
            // The URL is joined straight onto the text with no separator between them.
            message.textObject.text = shareContent.getShareText() + shareContent.getShareUrl();
            // 1. 初始化微博的分享消息
            // 用transaction唯一标识一个请求
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // Only this path names the app's package on the request.
            request.packageName = shareActivity.getPackageName();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = message;
            // 3. 发送请求消息到微博，唤起微博分享界面
            shareActivity.runOnUiThread(new ShareRequestRunnable(this, request));

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }
