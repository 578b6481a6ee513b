/*
 * Carries one comment's text, author fields, creation time and optional Video, and turns text into
 * a SpannableString with the @mentions coloured. setText and setContent both write content, and
 * setTime and setCreateTime both write createTime, so either name of a pair fills the same field.
 */
package com.letv.jrspphoneclient.data;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A comment on a video, parsed from the list or written in the input dialog. The user picture is
 * read as getAvatarUrl and the creation time (seconds) as getTime.
 */
public class Comment implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * "@name" up to the colon or space after it, as in a reply "//@name: text".
	 */
	private static final Pattern MENTION = Pattern.compile("@[^:：\\s@]+");

	private String commentId;

	private String content;

	private String userId;

	private String userName;

	private String userPic;

	private String userTag;

	private long createTime;

	private Video video;

	/**
	 * The text with each "@name" in a highlight colour.
	 */
	public static SpannableString toSpannable(Context context, String text) {
		// A null text becomes an empty span, so the matcher has input and no span is set.
		SpannableString spannable = new SpannableString(text == null ? "" : text);
		// Resolved from the context's resources; each match gets its own span object, because
		// setting one span object again would move it rather than add a range.
		int color = context.getResources().getColor(android.R.color.holo_blue_dark);
		Matcher matcher = MENTION.matcher(spannable);
		// In "//@Ann: hi @Bo" the class stops at ':', the full-width colon, whitespace and '@', so
		// "@Ann" and "@Bo" match and the colon stays uncoloured.
		while (matcher.find()) {
			// EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
			spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	public SpannableString getSummary(Context context) {
		// Rebuilt on every call; nothing is cached.
		return toSpannable(context, content);
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getText() {
		return content;
	}

	public void setText(String text) {
		this.content = text;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatarUrl() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public void setUserTag(String userTag) {
		this.userTag = userTag;
	}

	public long getTime() {
		return createTime;
	}

	public void setTime(long time) {
		this.createTime = time;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}

}
