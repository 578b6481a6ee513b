/*
 * Turns a push response into a Program after checking its status. The data value holds a JSON
 * object as text, which is parsed a second time to read the fields.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.base.exception.DataParseException;
import com.letv.jrspphoneclient.data.Program;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageParser extends JsonResponseParser<Program> {

	@Override
	public Program parse(JSONObject json) throws DataParseException,
			JSONException {
		String status = json.optString("status");
		// optString turns a numeric 200 into "200", so a number and a string both pass, while a
		// missing status becomes "" and throws.
		if (!status.equals("200")) {
			throw new DataParseException(
					"push data response status is not 200");
		}
		String message = json.getString("data");
		JSONObject data = new JSONObject(message);
		// title, msg and frequency are required; every other field defaults to an empty string.
		Program program = new Program();
		program.setAt(data.optString("at"));
		program.setId(data.optString("id"));
		program.setTime(data.optString("time"));
		program.setTitle(data.getString("title"));
		program.setMessage(data.getString("msg"));
		program.setType(data.optString("type"));
		program.setResId(data.optString("resid"));
		program.setNeedJump(data.optString("needJump"));
		program.setLiveEndDate(data.optString("liveEndDate"));
		program.setCid(data.optString("cid"));
		program.setPicUrl(data.optString("picUrl"));
		program.setFrequency(data.getInt("frequency"));
		return program;
	}
}
