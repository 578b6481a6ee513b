/*
 * Plain serializable holder for one stream, where setters fill url, vid, clearness, format and
 * duration, and getters hand them back unchanged.
 */
package com.letv.jrspphoneclient.data;

import java.io.Serializable;

/**
 * One play URL of a video. Duration is in seconds, copied from the video.
 */
public class Stream implements Serializable {
	/**
	 * Fixed, so a serialized Stream keeps matching this class while its fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String url;

	private String vid;

	private int clearness;

	private Format format;

	private long duration;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setClearness(int clearness) {
		this.clearness = clearness;
	}

	public Format getFormat() {
		return format;
	}

	public void setFormat(Format format) {
		this.format = format;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

}
