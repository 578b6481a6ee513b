/*
 * Appends ids and slices them into pages of PAGE_SIZE, each returned as one dash-joined string.
 */
package com.letv.jrspphoneclient.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite video ids, newest first, read a page at a time: get(1) is the first page, its
 * ids joined by "-".
 */
public class PagedList {

	private static final int PAGE_SIZE = 10;

	private List<String> vids = new ArrayList<String>();

	public void add(String vid) {
		vids.add(vid);
	}

	/**
	 * The ids of a page (from 1), empty past the last page.
	 */
	public String get(int page) {
		// Page 0 or below clamps to the first page. With 25 ids, page 3 spans 20..25 and yields
		// five ids, while page 4 starts at 30 and returns "".
		int start = Math.max(0, (page - 1) * PAGE_SIZE);
		int end = Math.min(vids.size(), start + PAGE_SIZE);
		if (start >= end) {
			return "";
		}
		return TextUtils.join("-", vids.subList(start, end));
	}

	/**
	 * The number of ids.
	 */
	public int size() {
		return vids.size();
	}

}
