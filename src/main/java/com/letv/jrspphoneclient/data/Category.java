/*
 * Collects a parsed page's items along with the recommendation's reid and bucket; addItems
 * appends, so repeated calls grow one list in order.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the list: videos and albums, with the reid and bucket of the recommendation.
 */
public class Category implements ResponseBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, never null, and getItems returns this list itself, so callers see and may
	 * change it.
	 */
	private List<ListItem> items = new ArrayList<ListItem>();

	private String reid;

	private String bucket;

	public List<ListItem> getItems() {
		return items;
	}

	public void addItems(List<ListItem> items) {
		this.items.addAll(items);
	}

	public void setReid(String reid) {
		this.reid = reid;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

}
