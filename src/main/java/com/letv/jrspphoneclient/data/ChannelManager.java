/*
 * Keeps channel names keyed by id in a SparseArray and two ordered Tag lists. It hands out one
 * lazily created shared instance, though the public constructor can still make others. getNameById
 * always reads the shared instance, and joinIds turns the user's list into one dash-joined id
 * string.
 */
package com.letv.jrspphoneclient.data;

import android.util.SparseArray;

import com.letv.core.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel set: the names of all channels by id, the user's channels in order and the other
 * channels. The shared instance is the one the parsers fill and the editor saves.
 */
public class ChannelManager implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private static ChannelManager instance;

	private SparseArray<String> channelNames = new SparseArray<String>();

	private List<Tag> myChannels = new ArrayList<Tag>();

	private List<Tag> moreChannels = new ArrayList<Tag>();

	public ChannelManager() {
	}

	/**
	 * Only creation is synchronized, so two threads cannot each make an instance; reads and writes
	 * of the collections are not.
	 */
	public static synchronized ChannelManager getInstance() {
		if (instance == null) {
			instance = new ChannelManager();
		}
		return instance;
	}

	/**
	 * The name of a channel of the shared instance, null when it is unknown.
	 */
	public static String getNameById(int id) {
		return getInstance().channelNames.get(id);
	}

	/**
	 * Empties the three collections in place, so references taken from the getters stay valid but
	 * see no data; setMyChannels instead swaps the list object.
	 */
	public void clear() {
		channelNames.clear();
		myChannels.clear();
		moreChannels.clear();
	}

	public SparseArray<String> getChannelNames() {
		return channelNames;
	}

	public List<Tag> getMyChannels() {
		return myChannels;
	}

	public List<Tag> getMoreChannels() {
		return moreChannels;
	}

	public void setMyChannels(List<Tag> myChannels) {
		this.myChannels = myChannels;
	}

	/**
	 * The ids of the user's channels in order, joined by "-", e.g. "3-17-24".
	 */
	public String joinIds() {
		// An empty list returns "", since no id and no separator are appended.
		StringBuilder ids = new StringBuilder();
		for (Tag tag : myChannels) {
			if (ids.length() > 0) {
				ids.append('-');
			}
			ids.append(tag.getId());
		}
		return ids.toString();
	}

}
