package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * The general activity (lottery): its page URL, its flag (1 while it is on, also read as
 * getStatus) and its popup. The answer's status is read as getWidth.
 */
public class Quality implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private int status;

	private String url;

	private int flag;

	private Source source;

	public int getWidth() {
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

	public int getStatus() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setSource(Source source) {
		this.source = source;
	}

}
