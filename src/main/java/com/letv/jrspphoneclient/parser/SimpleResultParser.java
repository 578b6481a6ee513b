/*
 * Reads a result response into a Result, extending AbstractResponseParser directly and so skipping
 * JsonResponseParser's status filter. Any syntactically valid JSON object passes isResponseValid,
 * while a top-level array fails it.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.base.parser.AbstractResponseParser;
import com.letv.jrspphoneclient.data.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResultParser extends AbstractResponseParser<Result, JSONObject> {

	@Override
	public Result parse(JSONObject object) throws JSONException {
		Result result = new Result();
		// Success means the message equals OK in any letter case, such as "ok". The status is
		// required and stored separately, so a 500 with message OK still counts as success.
		result.setSuccess(object.optString("message").equalsIgnoreCase("OK"));
		result.setStatus(object.getInt("status"));
		return result;
	}

	@Override
	protected boolean isResponseValid(String response) {
		boolean result;
		try {
			new JSONObject(response);
			result = true;
		} catch (JSONException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	@Override
	protected Object parseResponse(String response) throws JSONException {
		return toJsonObject(response);
	}

	protected JSONObject toJsonObject(String response) throws JSONException {
		return new JSONObject(response);
	}
}
