/*
 * Bean with getters and setters only for one timeline post, its media URLs and its author; any
 * field stays null or zero until set.
 */
package com.letv.jrspphoneclient.data;

/**
 * A timeline entry of a friend: the post text, its picture and video URLs and its author. The
 * timestamp is in milliseconds.
 */
public class Link {

	private long timestamp;

	private String text;

	private String imageUrl;

	private String videoUrl;

	/**
	 * Held by reference, so later changes to that AuthInfo show here too.
	 */
	private AuthInfo authInfo;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

}
