/*
 * Holds an author's avatar URL and nickname as plain mutable fields; nothing is validated or
 * defaulted, so both start null.
 */
package com.letv.jrspphoneclient.data;

/**
 * The author of a timeline entry.
 */
public class AuthInfo {

	private String avatarUrl;

	private String nickname;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

}
