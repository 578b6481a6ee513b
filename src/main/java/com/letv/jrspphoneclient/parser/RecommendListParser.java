/*
 * Parses each entry of the required rec array into a Video through VideoParser.parse, so each
 * video gets an empty bucket and reid and channel id 0, unlike in ChannelRecommendParser.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendListParser extends JsonResponseParser<Category> {

	@Override
	public Category parse(JSONObject response) throws JSONException {
		JSONArray rec = response.getJSONArray("rec");
		VideoParser videoParser = new VideoParser();
		Category category = new Category();
		for (int i = 0; i < rec.length(); i++) {
			category.getItems().add(videoParser.parse(rec.getJSONObject(i)));
		}
		return category;
	}

}
