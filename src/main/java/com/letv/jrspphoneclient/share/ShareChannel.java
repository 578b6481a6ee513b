package com.letv.jrspphoneclient.share;

/**
 * Channel values accepted by ShareUtils.loadImage2.
 */
public enum ShareChannel {
	WEIBO, QZONE, WEIXIN, FRIEND
}
