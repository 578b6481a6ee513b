/*
 * Holds one push message as received: every field but frequency stays a string, including ids and
 * dates, so nothing is parsed or checked here. Getters exist for title, message, type, resId and
 * frequency; the other fields are kept through setters only.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * A push message. The type ("1" video, "2" page) is read as getPushType; the resource id is a vid
 * or a URL; the frequency is the seconds until the next poll.
 */
public class Program implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private String at;

	private String id;

	private String time;

	private String title;

	private String message;

	private String type;

	private String resId;

	/**
	 * Kept as the raw string, not turned into a boolean.
	 */
	private String needJump;

	/**
	 * A string as received; no date parsing happens here.
	 */
	private String liveEndDate;

	private String cid;

	private String picUrl;

	/**
	 * An int that is 0 when never set; no minimum is enforced.
	 */
	private int frequency;

	public void setAt(String at) {
		this.at = at;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPushType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public void setNeedJump(String needJump) {
		this.needJump = needJump;
	}

	public void setLiveEndDate(String liveEndDate) {
		this.liveEndDate = liveEndDate;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

}
