/*
 * Holds a post's success flag and int status; status is written by setStatus but read by getCode,
 * so both names refer to one field.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * The answer to a post: whether it succeeded and its status, read as getCode.
 */
public class Result implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private boolean success;

	private int status;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getCode() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
