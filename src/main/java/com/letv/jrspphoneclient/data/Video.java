/*
 * Response bean for one video, filled through setters and read back partly under other names by
 * the list and the player. Its streams list starts empty, so getStreams gives an empty list rather
 * than null unless setStreams was handed null. FullScreenPlayerController passes that list to the
 * player as its play queue. Equality and hash use only vid, so two beans of the same video match
 * in sets and maps even when their other fields differ.
 */
package com.letv.jrspphoneclient.data;

import com.letv.core.http.ResponseBean;

import java.util.ArrayList;

/**
 * A video of the list and of the detail request. The vid is also read as getId, the up count as
 * getLikeCount, the domain as getSource and the picture URL as getImageUrl.
 */
public class Video implements ResponseBean, ListItem {
	private static final long serialVersionUID = 1L;

	private String vid;

	private int cid;

	private int pid;

	private int channelId;

	private String title;

	private String subtitle;

	private String description;

	private String picUrl;

	private String playUrl;

	private String sourceUrl;

	private String domain;

	private String createTime;

	private String uploadTime;

	/**
	 * Seconds.
	 */
	private long duration;

	private int watchCount;

	private int upCount;

	private int commentCount;

	/**
	 * One-based row of the list the video was shown in.
	 */
	private int position;

	private String reid;

	private String bucket;

	private ArrayList<Stream> streams = new ArrayList<Stream>();

	@Override
	public int getType() {
		// 0 marks a video row, while StringInfo rows answer their organize type, 1 or 2.
		return 0;
	}

	public String getVid() {
		return vid;
	}

	public String getId() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getCid() {
		// cid is stored as an int but handed out as a string: 12 becomes "12", and a cid never set
		// gives "0".
		return String.valueOf(cid);
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getSource() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public long getDuration() {
		return duration;
	}

	public int getDurationSeconds() {
		// Narrows the long seconds to int, so 125 stays 125; only values past Integer.MAX_VALUE
		// would change.
		return (int) duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public int getPlayCount() {
		return watchCount;
	}

	public void setWatchCount(int watchCount) {
		this.watchCount = watchCount;
	}

	public int getLikeCount() {
		return upCount;
	}

	/**
	 * setLikeCount and setUpCount both write upCount, so whichever runs last wins.
	 */
	public void setLikeCount(int likeCount) {
		this.upCount = likeCount;
	}

	public void setUpCount(int upCount) {
		this.upCount = upCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getReid() {
		return reid;
	}

	public void setReid(String reid) {
		this.reid = reid;
	}

	public String getBucket() {
		return bucket;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public ArrayList<Stream> getStreams() {
		return streams;
	}

	public void setStreams(ArrayList<Stream> streams) {
		this.streams = streams;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Video)) {
			return false;
		}
		// Null-aware comparison: two videos without a vid are equal, but one with a vid and one
		// without are not.
		String other = ((Video) o).vid;
		return vid == null ? other == null : vid.equals(other);
	}

	@Override
	public int hashCode() {
		// Agrees with equals: the same vid gives the same hash, and every video with a null vid
		// hashes to 0.
		return vid == null ? 0 : vid.hashCode();
	}

}
