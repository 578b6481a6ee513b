/*
 * Parses filter groups from the data array into a GroupList, each Group holding its Options in
 * server order. A missing data array gives an empty list. Inside a group, however, the id, name
 * and value array are required, as are each option's id, name and default, so one incomplete entry
 * aborts the whole parse.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Group;
import com.letv.jrspphoneclient.data.GroupList;
import com.letv.jrspphoneclient.data.Option;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterGroupParser extends JsonResponseParser<GroupList> {

	@Override
	public GroupList parse(JSONObject response) throws JSONException {
		GroupList groupList = new GroupList();

		JSONArray groups = response.optJSONArray("data");
		if (groups != null) {
			for (int i = 0; i < groups.length(); i++) {
				JSONObject object = groups.getJSONObject(i);
				Group group = new Group();
				group.setId(object.getInt("id"));
				group.setName(object.getString("name"));
				JSONArray values = object.getJSONArray("value");
				for (int j = 0; j < values.length(); j++) {
					Option option = new Option();
					JSONObject value = values.getJSONObject(j);
					option.setId(value.getInt("id"));
					option.setName(value.getString("name"));
					// Only 1 marks the default option; 0 or any other number does not.
					option.setDefault(value.getInt("default") == 1);
					group.add(option);
				}
				groupList.addGroup(group);
			}
		}
		return groupList;
	}

}
