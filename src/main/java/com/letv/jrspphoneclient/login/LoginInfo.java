/*
 * Serializable bean holding one signed-in user's profile and token, as filled in by the QQ and
 * Weixin login flows. LoginManager keeps it in memory, caches it, and builds the user tag from its
 * source and openId. getUserId and getUserName are aliases for openId and nickname.
 */
package com.letv.jrspphoneclient.login;

import com.letv.core.http.ResponseBean;

public class LoginInfo implements ResponseBean {
	/**
	 * Pins the serialized form, since instances are written into DataCache with a time to live.
	 */
	private static final long serialVersionUID = 18946619153837266L;

	private String nickname;

	private String avatarUrl;

	private String source;

	/**
	 * The provider's user id. LoginManager.getUserTag produces a tag only when this is non-empty.
	 */
	private String openId;

	private String accessToken;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/** The provider's id of the user, as comments carry it: the openId. */
	public String getUserId() {
		return openId;
	}

	/** The name shown with the user's comments: the nickname. */
	public String getUserName() {
		return nickname;
	}

}
