/*
 * Parses a comment page into a CommentList. total is required, while the comments array is
 * optional, and an absent array gives an empty list. Each comment must carry a commentid. Its
 * other fields fall back to empty strings or 0, and each comment is linked to the Video given to
 * the constructor.
 */
package com.letv.jrspphoneclient.parser;

import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.data.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListParser extends JsonResponseParser<CommentList> {

	private Video video;

	public CommentListParser(Video video) {
		this.video = video;
	}

	@Override
	public CommentList parse(JSONObject response) throws JSONException {
		CommentList list = new CommentList();
		// The total comes from the server, not from the number of entries parsed here.
		list.setTotal(response.getInt("total"));
		JSONArray comments = response.optJSONArray("comments");
		if (comments != null) {
			for (int i = 0; i < comments.length(); i++) {
				JSONObject object = comments.getJSONObject(i);
				Comment comment = new Comment();
				comment.setUserPic(object.optString("upic"));
				comment.setCommentId(object.getString("commentid"));
				comment.setContent(object.optString("content"));
				comment.setCreateTime(object.optLong("ctime"));
				comment.setUserId(object.optString("uid"));
				comment.setUserName(object.optString("uname"));
				comment.setVideo(video);
				list.add(comment);
			}
		}
		return list;
	}

}
