package com.letv.jrspphoneclient.share;

/**
 * Channel values accepted by ShareUtils.loadImage.
 */
public enum ShareChannel {
	WEIBO, QZONE, WEIXIN, FRIEND
}
