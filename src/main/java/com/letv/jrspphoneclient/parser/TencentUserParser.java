/*
 * Builds a LoginInfo from a third-party user response, given either as raw text or as a parsed
 * object. A ret other than 0 throws ParseException carrying msg. Otherwise the nickname, avatar, a
 * fixed source tag and the openid are taken from data.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.login.LoginInfo;

import lombok.SneakyThrows;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class TencentUserParser {

	public static LoginInfo parse(String json) throws JSONException {
		return parse(new JSONObject(json));
	}

	@SneakyThrows
	public static LoginInfo parse(JSONObject json) {
		if (json.getInt("ret") != 0) {
			throw new ParseException(json.optString("msg"));
		}
		LoginInfo result = new LoginInfo();
		JSONObject data = json.getJSONObject("data");
		result.setNickname(data.optString("nick"));
		// For example, a head value of "h" gives the avatar URL "h/120".
		result.setAvatarUrl(data.getString("head") + "/" + "120");
		result.setSource("tencentweibo");
		result.setOpenId(data.getString("openid"));
		return result;
	}

}
