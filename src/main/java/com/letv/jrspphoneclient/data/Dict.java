/*
 * Three public fields set directly, with no accessors; unset ones stay null.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * The WeChat access token answer.
 */
public class Dict implements ResponseBean {
	private static final long serialVersionUID = 1L;

	public String accessToken;

	public String refreshToken;

	public String openId;

}
