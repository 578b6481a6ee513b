package com.letv.jrspphoneclient.ui.activity;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

/**
 * Runs on the UI thread and sends the prepared multi-message request through the share activity's
 * Weibo API.
 */
class ShareRequestRunnable implements Runnable {
        final ShareMultiImageLoadListener outer;
        final SendMultiMessageToWeiboRequest request;

        ShareRequestRunnable(ShareMultiImageLoadListener outer, SendMultiMessageToWeiboRequest request) {
            this.outer = outer;
            this.request = request;
        }

        @Override
        public void run() {
            outer.shareActivity.weiboApi.sendRequest(this.request);
        }
    }
