/*
 * Shared settings: social sharing keys and scope, message flag values, and the external storage
 * paths where the app keeps its files.
 */
package com.letv.jrspphoneclient.util;

import android.os.Environment;

public interface Constants {

	public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
	public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	/**
	 * Scopes are sent as one comma-separated string, and the pieces are concatenated with no
	 * spaces between them.
	 */
	public static final String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	public static final String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
	public static final long SOCIAL_APP_ID_LONG = 0L;

	public static final String SHARE_API_SECRET = "YOUR_SHARE_API_SECRET";
	public static final int MSG_FLAG_ZERO = 0;
	public static final int MSG_FLAG_ONE = 1;
	/**
	 * Built once when the interface is initialised, from the external storage root at that moment.
	 * It ends in a slash so names can be appended directly, as SHARE_QRCODE_DIR does.
	 */
	public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory()+"/"+"Infinitemovies"+"/";
	public static final String SHARE_QRCODE_NAME = "shareqrcode";
	public static final String SHARE_QRCODE_DIR = APP_ROOT_DIR + SHARE_QRCODE_NAME;
}
