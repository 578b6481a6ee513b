/*
 * Keeps the survey groups in the order added; getGroups returns the live list, while get and size
 * read through to it.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The interest survey: its groups in order.
 */
public class GroupList implements ResponseBean {
	private static final long serialVersionUID = 1L;

	private List<Group> groups = new ArrayList<Group>();

	public void addGroup(Group group) {
		groups.add(group);
	}

	public List<Group> getGroups() {
		return groups;
	}

	public Group get(int index) {
		return groups.get(index);
	}

	public int size() {
		return groups.size();
	}

}
