/*
 * Holds an interest's id, name and selected flag. setDefault and setSelected write the same field,
 * so the last call decides: setDefault(true) then setSelected(false) leaves it unselected.
 */
package com.letv.jrspphoneclient.data;

import java.io.Serializable;

/**
 * An interest of a survey group. Whether it is chosen starts as the server's default.
 */
public class Option implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	private boolean selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setDefault(boolean isDefault) {
		this.selected = isDefault;
	}

}
