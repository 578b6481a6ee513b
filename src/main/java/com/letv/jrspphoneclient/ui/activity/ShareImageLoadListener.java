/*
 * Builds and sends a single-image Weibo share once the share image has finished loading.
 * WeiboShareActivity uses it for Weibo clients whose supported API level is below 10351. The
 * loaded bitmap and the Media's share text and URL are packed into one ImageObject, wrapped in a
 * WeiboMessage and handed to the activity's weiboApi. Failed, cancelled or started loads do
 * nothing, so no share request is sent in those cases.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.letv.jrspphoneclient.data.Media;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;

class ShareImageLoadListener implements ImageLoadingListener {
        final WeiboShareActivity shareActivity;
        final Media shareContent;

        ShareImageLoadListener(WeiboShareActivity shareActivity, Media shareContent) {
            this.shareActivity = shareActivity;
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
            // 1. 初始化微博的分享消息
            WeiboMessage weiboMessage = new WeiboMessage();
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
            // The same share text fills both the title and the description.
            imageObject.title = shareContent.getShareText();
            imageObject.actionUrl = shareContent.getShareUrl();
            imageObject.description = shareContent.getShareText();
            weiboMessage.mediaObject = imageObject;
            // 用transaction唯一标识一个请求
            SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.message = weiboMessage;
            // 3. 发送请求消息到微博，唤起微博分享界面
            shareActivity.weiboApi.sendRequest(request);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }
