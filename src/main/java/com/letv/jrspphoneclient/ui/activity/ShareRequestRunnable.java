/*
 * Carries one prepared multi-message request to the UI thread. There, run sends it through the
 * share activity's weiboApi, reached through the listener that created it.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

class ShareRequestRunnable implements Runnable {
        final ShareMultiImageLoadListener listener;
        final SendMultiMessageToWeiboRequest request;

        ShareRequestRunnable(ShareMultiImageLoadListener listener, SendMultiMessageToWeiboRequest request) {
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void run() {
            listener.shareActivity.weiboApi.sendRequest(this.request);
        }
    }
