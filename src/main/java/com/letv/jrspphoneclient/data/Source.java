/*
 * Keeps an activity popup's frequency, message and two button labels. Only setters are declared,
 * and the class is Serializable so it can travel inside a serialized Quality.
 */
package com.letv.jrspphoneclient.data;

import java.io.Serializable;

/**
 * The popup window of an activity: how often it shows, its message and button texts.
 */
public class Source implements Serializable {
	private static final long serialVersionUID = 1L;

	private int frequency;

	private String message;

	private String cancelText;

	private String okText;

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public void setOkText(String okText) {
		this.okText = okText;
	}

}
