/*
 * Builds a new ChannelManager from a JSON array of channel entries, each with an integer cid and a
 * name. parse takes the array from the data key, which is where JsonResponseParser.toJsonObject
 * puts a top-level array response. parseChannels then fills the manager.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.data.Tag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListParser extends JsonResponseParser<ChannelManager> {

    public ChannelManager parseChannels(JSONArray array) throws JSONException {
        ChannelManager channelManager = new ChannelManager();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Tag tag = new Tag();
            tag.setId(object.getInt("cid"));
            tag.setLabel(object.getString("name"));
            // Each entry goes both into the id-to-name lookup and, in array order, into the
            // my-channels list.
            channelManager.getChannelNames().append(tag.getId(), tag.getLabel());
            channelManager.getMyChannels().add(tag);
        }
        return channelManager;
    }

    @Override
    public ChannelManager parse(JSONObject object) throws JSONException {
        return parseChannels(object.getJSONArray("data"));
    }
}
