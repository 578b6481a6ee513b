package com.letv.jrspphoneclient.data;

/**
 * A timeline entry of a friend: the post text is kept as sourceUrl, the video URL is read as
 * getUrl and the author as getAuth. The timestamp is in milliseconds.
 */
public class Link {

	private long timestamp;

	private String sourceUrl;

	private String imageUrl;

	private String videoUrl;

	private AuthInfo authInfo;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public AuthInfo getAuth() {
		return authInfo;
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

}
