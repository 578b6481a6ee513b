/*
 * Holds one favourite's video id as a mutable field; nothing else is stored.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * A favourite: the video id.
 */
public class Config implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private String vid;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

}
