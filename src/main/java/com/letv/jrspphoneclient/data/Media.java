/*
 * Share payload holding a title, target URL, image URL and optional Video. getShareText and
 * getShareUrl are aliases returning title and targetUrl, so setting those two also sets what a
 * share sends.
 */
package com.letv.jrspphoneclient.data;

import java.io.Serializable;

/**
 * What a share sends: the title is also the share text, the target URL the share URL.
 */
public class Media implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;

	private String targetUrl;

	private String imageUrl;

	private Video video;

	public String getTitle() {
		return title;
	}

	public String getShareText() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getShareUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

}
