/*
 * Receives the outcome of one share: success, cancel or error.
 */
package com.letv.jrspphoneclient.share;

/**
 * 分享的监听
 *
 */
public interface ShareListener {

	public abstract void onShareSuccess();

	public abstract void onShareCancel();

	public abstract void onShareError();

}
