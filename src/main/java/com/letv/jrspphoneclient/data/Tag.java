package com.letv.jrspphoneclient.data;

/**
 * A channel: count holds the channel id, label its name.
 */
public class Tag {

	private int count;

	private String label;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Tag copy() {
		Tag tag = new Tag();
		tag.count = count;
		tag.label = label;
		return tag;
	}

}
