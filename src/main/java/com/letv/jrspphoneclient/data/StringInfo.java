/*
 * Response bean for one album row. Setters fill its ids, text, picture URL and organize type. As a
 * ListItem it reports the organize type through getType and the picture URL through getCoverUrl,
 * so list code can treat it like a video row.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

/**
 * An album row of the list. Its organize type (1 or 2) is the list item type.
 */
public class StringInfo implements ResponseBean, ListItem {
	private static final long serialVersionUID = 1L;

	private String cid;

	private String zid;

	private String description;

	private String createTime;

	private int organizeType;

	private String picUrl;

	private String title;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getZid() {
		return zid;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	@Override
	public int getType() {
		// Video always answers 0 here, so 1 and 2 tell album rows apart from video rows in the
		// same list.
		return organizeType;
	}

	public void setOrganizeType(int organizeType) {
		this.organizeType = organizeType;
	}

	public String getCoverUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
