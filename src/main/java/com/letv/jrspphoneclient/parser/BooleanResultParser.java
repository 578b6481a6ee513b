/*
 * Maps every response object to a Result marked successful, without reading any of its fields.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Result;

import org.json.JSONObject;

public class BooleanResultParser extends JsonResponseParser<Result> {

	@Override
	public Result parse(JSONObject object) {
		Result result = new Result();
		result.setSuccess(true);
		return result;
	}

}
