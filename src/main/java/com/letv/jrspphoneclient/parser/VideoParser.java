/*
 * Builds a Video from one recommendation entry and attaches a Stream for each playable URL. parse
 * is the entry point with no recommendation context, while parseVideo also sets the bucket, reid
 * and channel id supplied by parsers such as ChannelRecommendParser and RecommendDetailParser.
 * Streams from playurls are added m3u8 first, then mp4, and each copies the video's vid and
 * duration, so those must be set before the stream loops run.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Format;
import com.letv.jrspphoneclient.data.Stream;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.util.FileContentEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoParser extends JsonResponseParser<Video> {

    /**
     * Each stream requires url and clearness; its format comes from the array the entry was found
     * in.
     */
    private Stream parsePlayUrl(Video video, JSONObject playUrl,
            Format format) throws JSONException {
        String playUrlString = playUrl.getString("url");
        Stream stream = new Stream();
        stream.setUrl(playUrlString);
        stream.setVid(video.getVid());
        stream.setClearness(playUrl.getInt("clearness"));
        stream.setFormat(format);
        stream.setDuration(video.getDuration());
        return stream;
    }

    @Override
    public Video parse(JSONObject object) throws JSONException {
        // Used by RecommendListParser, so the video carries no recommendation context.
        return parseVideo(object, "", "", 0);
    }

    public Video parseVideo(JSONObject object, String bucket,
            String reid, int channelId) throws JSONException {
        Video video = new Video();
        // cid, pid, playurl and vid are required and throw JSONException when absent; every other
        // field defaults to an empty string or 0.
        video.setCid(object.getInt("cid"));
        video.setChannelId(channelId);
        video.setCommentCount(object.optInt("comment_int"));
        video.setCreateTime(object.optString("createtime"));
        video.setDescription(object.optString("description"));
        video.setDomain(object.optString("domain"));
        video.setDuration(object.optLong("duration"));
        video.setPicUrl(object.optString("picurl"));
        video.setPid(object.getInt("pid"));
        video.setPlayUrl(object.getString("playurl"));
        video.setSourceUrl(object.optString("srcurl"));
        video.setSubtitle(object.optString("subtitle"));
        video.setTitle(object.optString("title"));
        video.setUploadTime(object.optString("uploadtime"));
        video.setVid(object.getString("vid"));
        video.setWatchCount(object.optInt("watch_num"));
        video.setUpCount(object.optInt("up_num"));
        video.setCommentCount(object.optInt("comment_num"));
        video.setBucket(bucket);
        video.setReid(reid);
        JSONObject playUrlObj = object.optJSONObject("playurls");
        // Without playurls, or with neither array, the video has no streams; for example, two m3u8
        // entries and one mp4 entry yield three streams, with the mp4 stream last.
        if (playUrlObj != null) {
            JSONArray m3u8Array = playUrlObj.optJSONArray("m3u8");
            if (m3u8Array != null) {
                for (int i = 0; i < m3u8Array.length(); i++) {
                    Stream stream = parsePlayUrl(video,
                            m3u8Array.getJSONObject(i), Format.M3U8);
                    video.getStreams().add(stream);
                }
            }
            JSONArray mp4Array = playUrlObj.optJSONArray("mp4");
            if (mp4Array != null) {
                for (int i = 0; i < mp4Array.length(); i++) {
                    Stream stream = parsePlayUrl(video, mp4Array.getJSONObject(i),
                            Format.MP4);
                    video.getStreams().add(stream);
                }
            }
        }
        return video;
    }
}
