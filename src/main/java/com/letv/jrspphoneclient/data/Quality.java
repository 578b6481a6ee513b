/*
 * Holds the activity answer. status, url and flag have getters, and the popup Source is set and
 * held by reference.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * The general activity (lottery): the answer's status, its page URL, its flag (1 while it is on)
 * and its popup.
 */
public class Quality implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private int status;

	private String url;

	/**
	 * An int, not a boolean, and 0 when the answer sets nothing.
	 */
	private int flag;

	private Source source;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setSource(Source source) {
		this.source = source;
	}

}
