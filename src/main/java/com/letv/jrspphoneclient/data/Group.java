/*
 * Keeps a survey group's id, name and options in insertion order; get, size and iterator read
 * straight through to that list.
 */
package com.letv.jrspphoneclient.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A group of the interest survey and its options.
 */
public class Group implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	private List<Option> options = new ArrayList<Option>();

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void add(Option option) {
		options.add(option);
	}

	public Option get(int index) {
		return options.get(index);
	}

	public int size() {
		return options.size();
	}

	/**
	 * Returns the list's own iterator, so remove() on it deletes options from the group.
	 */
	public Iterator<Option> iterator() {
		return options.iterator();
	}

}
