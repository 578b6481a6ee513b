/*
 * Maps one special recommendation entry to a StringInfo. cid, zid, create_time, organizetype and
 * title are required and throw JSONException when missing, while description and picurl default to
 * empty. ChannelRecommendParser calls it for organizetype 1 and 2.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.StringInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialItemParser extends JsonResponseParser<StringInfo> {

	@Override
	public StringInfo parse(JSONObject jsonObject) throws JSONException {
		StringInfo stringInfo = new StringInfo();
		stringInfo.setCid(jsonObject.getString("cid"));
		stringInfo.setZid(jsonObject.getString("zid"));
		stringInfo.setDescription(jsonObject.optString("description"));
		stringInfo.setCreateTime(jsonObject.getString("create_time"));
		stringInfo.setOrganizeType(jsonObject.getInt("organizetype"));
		stringInfo.setPicUrl(jsonObject.optString("picurl"));
		stringInfo.setTitle(jsonObject.getString("title"));
		return stringInfo;
	}

}
