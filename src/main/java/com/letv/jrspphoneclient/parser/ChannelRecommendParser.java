/*
 * Parses a recommendation response into a Category. reid and bucket are read once and set on the
 * category and on each plain video. Each entry of the rec array is routed by its organizetype.
 * Videos go through VideoParser.parseVideo with this parser's channel id, types 1 and 2 go through
 * SpecialItemParser, and any other type is dropped. The video ids gathered along the way are then
 * reported in one batch to StatsDispatcher.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelRecommendParser extends JsonResponseParser<Category> {

    /**
     * Passed to every parsed video and used for the stats report; -1 turns the report off.
     */
    private int channelId;

    public ChannelRecommendParser(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public Category parse(JSONObject response) throws JSONException {
        JSONArray array = response.optJSONArray("rec");
        Category category = new Category();
        VideoParser videoParser = new VideoParser();
        SpecialItemParser specialItemParser = new SpecialItemParser();
        String reid = response.optString("reid");
        String bucket = response.optString("bucket");
        List<String> pids = new ArrayList<String>();
        category.setReid(reid);
        category.setBucket(bucket);
        // With no rec array the category stays empty but still keeps reid and bucket.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // A missing organizetype counts as 0; for example, types 0, 2 and 5 yield a video,
                // a special item and nothing.
                switch (jsonObject.optInt("organizetype", 0)) {
                case 0:
                    Video video = videoParser.parseVideo(jsonObject, bucket,
                            reid, channelId);
                    category.getItems().add(video);
                    pids.add(video.getVid());
                    break;
                case 1:
                case 2:
                    category.getItems().add(
                            specialItemParser.parse(jsonObject));
                    break;
                default:
                    break;
                }
            }
        }
        // Channels other than -1 are reported even when the id list is empty.
        if (channelId != -1) {
            StatsDispatcher.reportBatchChecked(channelId,
                    pids.toArray(new String[] {}), reid, bucket);
        }
        return category;
    }
}
