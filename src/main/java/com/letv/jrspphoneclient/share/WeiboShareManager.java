/*
 * Provides one eagerly created WeiboShareManager through getInstance; the private constructor
 * prevents any other instance.
 */
package com.letv.jrspphoneclient.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboShareManager {

	private static WeiboShareManager INSTANCE = new WeiboShareManager();

	private WeiboShareManager() {
	}

	public static WeiboShareManager getInstance() {
		return INSTANCE;
	}

	public void buildWeiboMessage(boolean hasText, boolean hasImage,
			boolean hasWebpage, boolean hasMusic, boolean hasVideo,
			boolean hasVoice) {
		WeiboMultiMessage mMultiMessage = new WeiboMultiMessage();
	}
}
