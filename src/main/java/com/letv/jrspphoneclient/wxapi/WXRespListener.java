/*
 * Callback for WeChat SDK responses; WXEntryActivity picks one method by the response's error
 * code.
 */
package com.letv.jrspphoneclient.wxapi;

import com.tencent.mm.sdk.openapi.BaseResp;

/**
 * 微信SDK响应监听
 * 
 */
public interface WXRespListener {

	public void onCancel(BaseResp resp);
	public void onSuccess(BaseResp resp);
	public void onFail(BaseResp resp);
}
