/*
 * Pairs a video id with an int like state through plain accessors; both stay null and 0 until a
 * setter runs, and no range is checked.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * A like: the video id and its like state.
 */
public class Record implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private String vid;

	private int likeState;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public int getLikeState() {
		return likeState;
	}

	public void setLikeState(int likeState) {
		this.likeState = likeState;
	}

}
