/*
 * Rebuilds the shared ChannelManager singleton from a channel settings response. Every channel in
 * allchannel is first indexed by cid. Then the hyphen-joined id strings mychannel and morechannel
 * are split, and each id is resolved in order to a copy of its Tag. The caller gets back the same
 * singleton, so anything it held before parse is gone.
 */
package com.letv.jrspphoneclient.parser;

import android.text.TextUtils;
import android.util.SparseArray;

import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.data.Tag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSetParser extends JsonResponseParser<ChannelManager> {

    @Override
    public ChannelManager parse(JSONObject response) throws JSONException {
        ChannelManager channelManager = ChannelManager.getInstance();
        // Clearing first stops repeated parses from stacking duplicate entries in the shared
        // lists.
        channelManager.clear();
        JSONArray array = response.getJSONArray("allchannel");
        // Lookup from cid to Tag, used only to resolve the two id strings below.
        SparseArray<Tag> tags = new SparseArray<Tag>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Tag tag = new Tag();
            tag.setId(object.getInt("cid"));
            tag.setLabel(object.getString("name"));
            tags.put(tag.getId(), tag);
            channelManager.getChannelNames().append(tag.getId(), tag.getLabel());
        }
        // channel ids are joined with "-"
        String myChannel = response.getString("mychannel");
        for (String cid : myChannel.split("-")) {
            // Splitting an empty string gives one empty piece, so an empty list ends here at once;
            // for example "3-7" yields ids 3 then 7, while "3--7" stops at the empty piece and
            // keeps only 3.
            if (TextUtils.isEmpty(cid)) {
                break;
            }
            Tag tag = tags.get(Integer.valueOf(cid));
            channelManager.getMyChannels().add(tag.copy());
        }
        String moreChannel = response.getString("morechannel");
        for (String cid : moreChannel.split("-")) {
            if (TextUtils.isEmpty(cid)) {
                break;
            }
            Tag tag = tags.get(Integer.valueOf(cid));
            channelManager.getMoreChannels().add(tag.copy());
        }
        return channelManager;
    }

}
