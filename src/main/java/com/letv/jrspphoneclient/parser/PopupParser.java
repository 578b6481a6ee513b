/*
 * Reads a quality popup response into a Quality holding a url, a flag and a Source with the window
 * settings: frequency, message, cancel label and ok label. The status is stored before it is
 * checked. Any status other than 200 throws DataIsErrException, so the partly filled Quality never
 * reaches the caller.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.coresdk.http.exception.DataIsErrException;
import com.letv.jrspphoneclient.data.Quality;
import com.letv.jrspphoneclient.data.Source;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupParser extends JsonResponseParser<Quality> {

	@Override
	public Quality parse(JSONObject jsonObject) throws DataIsErrException,
			JSONException {
		Quality quality = new Quality();
		int status = jsonObject.getInt("status");
		quality.setStatus(status);
		if (status != 200) {
			throw new DataIsErrException("status " + status);
		} else {
			// Every field inside data and windows is required; a missing one throws JSONException.
			JSONObject dataObj = jsonObject.getJSONObject("data");
			quality.setUrl(dataObj.getString("url"));
			quality.setFlag(dataObj.getInt("flag"));
			Source source = new Source();
			JSONObject windowsObj = dataObj.getJSONObject("windows");
			source.setFrequency(windowsObj.getInt("frequency"));
			source.setMessage(windowsObj.getString("msg"));
			source.setCancelText(windowsObj.getString("cancel"));
			source.setOkText(windowsObj.getString("ok"));
			quality.setSource(source);
		}
		return quality;
	}
}
