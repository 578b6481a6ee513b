/*
 * Converts a timeline response into a list of Link items, keeping only entries that carry a video
 * object. A ret other than 0 throws ParseException with msg, and a missing data object yields an
 * empty list. Each link that is kept gets a millisecond timestamp, its text, an image, the video's
 * real URL and an AuthInfo with avatar and nickname.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.AuthInfo;
import com.letv.jrspphoneclient.data.Link;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.ParseException;
import org.json.JSONArray;
import org.json.JSONObject;

public class TimelineParser {

	@SneakyThrows
	public static List<Link> parse(JSONObject json) {
		if (json.getInt("ret") != 0) {
			throw new ParseException(json.optString("msg"));
		}
		List<Link> result;
		if (json.optJSONObject("data") == null) {
			result = new ArrayList<Link>();
		} else {
			JSONObject data = json.getJSONObject("data");
			JSONArray info = data.getJSONArray("info");
			result = new ArrayList<Link>();
			for (int i = 0; i < info.length(); i++) {
				JSONObject item = info.getJSONObject(i);
				Link link = new Link();
				// Seconds become milliseconds; for example, 1500 becomes 1500000.
				link.setTimestamp(item.getLong("timestamp") * 1000L);
				link.setText(item.optString("origtext"));
				if (item.optJSONObject("video") != null) {
					String imageSource;
					// Without pic, the video's picurl is used; with pic, the first URL of the
					// first info entry is used with /400 appended.
					if (item.optJSONObject("pic") == null) {
						imageSource = item.getJSONObject("video").optString(
								"picurl");
					} else {
						imageSource = item.getJSONObject("pic")
								.getJSONArray("info").getJSONObject(0)
								.getJSONArray("url").optString(0)
								+ "/" + "400";
					}
					link.setImageUrl(imageSource);

					link.setVideoUrl(item.getJSONObject("video").optString("realurl"));
					AuthInfo authInfo = new AuthInfo();
					authInfo.setAvatarUrl(item.optString("head") + "/" + "120");
					authInfo.setNickname(item.optString("nick"));
					link.setAuthInfo(authInfo);
					result.add(link);
				}
			}
		}
		return result;
	}
}
