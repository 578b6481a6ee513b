/*
 * Parses only the first entry of the rec array into a Video, tagged with the response's reid and
 * bucket and with channel id 0. A missing or empty rec array throws JSONException.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendDetailParser extends JsonResponseParser<Video> {

	@Override
	public Video parse(JSONObject response) throws JSONException {
		JSONArray array = response.getJSONArray("rec");
		VideoParser videoParser = new VideoParser();
		String reid = response.optString("reid");
		String bucket = response.optString("bucket");
		return videoParser.parseVideo(array.getJSONObject(0), bucket, reid, 0);
	}

}
