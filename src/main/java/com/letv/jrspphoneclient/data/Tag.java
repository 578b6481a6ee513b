/*
 * Mutable id and label pair with a copy method.
 */
package com.letv.jrspphoneclient.data;

/**
 * A channel: its id and its name.
 */
public class Tag {

	private int id;

	private String label;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Returns a new Tag with the same id and label, so changing the copy leaves this one as it is.
	 */
	public Tag copy() {
		Tag tag = new Tag();
		tag.id = id;
		tag.label = label;
		return tag;
	}

}
