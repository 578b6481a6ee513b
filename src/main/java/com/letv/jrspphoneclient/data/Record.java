package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * A like: key is the video id, index the like state.
 */
public class Record implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private String key;

	private int index;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
