/*
 * Builds a Category from a recommendation response. Entries in the rec array become videos or
 * special items by organizetype, and the response's reid and bucket are stored and passed to each
 * video. The video ids are then reported in one batch to StatsDispatcher, with the channel id
 * given at construction.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.ListItem;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * parse recommend data
 */
public class RecommendParser extends JsonResponseParser<Category> {

    private int channelId;

    public RecommendParser(int channelId) {

        this.channelId = channelId;
    }

    @Override
    public Category parse(JSONObject response) throws JSONException {

        JSONArray items = response.optJSONArray("rec");
        Category category = new Category();

        VideoParser videoParser = new VideoParser();
        SpecialItemParser specialItemParser = new SpecialItemParser();

        // Absent keys do not throw here, unlike getJSONObject below, which throws if an entry is
        // not an object.
        String reid = response.optString("reid");
        String bucket = response.optString("bucket");

        category.setReid(reid);
        category.setBucket(bucket);

        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemJson = items.getJSONObject(i);
                // A missing organizetype counts as 0, a video; types other than 0, 1 and 2 are
                // skipped without error.
                int type = itemJson.optInt("organizetype", 0);
                switch (type) {
                case 0:
                    category.getItems().add(videoParser.parseVideo(itemJson, bucket, reid, channelId));
                    break;
                case 1:
                case 2:
                    category.getItems().add(specialItemParser.parse(itemJson));
                    break;
                }
            }
        }

        List<String> vids = new ArrayList<String>();
        for (ListItem m : category.getItems()) {
            if (m instanceof Video) {
                vids.add(((Video) m).getVid());
            }
        }

        // Runs even with no rec array and then reports an empty array; special items are never
        // included.
        StatsDispatcher.reportBatchChecked(channelId, vids.toArray(new String[0]), reid, bucket);

        return category;
    }

}
