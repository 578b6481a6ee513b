package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * A favourite: its value is the video id.
 */
public class Config implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
