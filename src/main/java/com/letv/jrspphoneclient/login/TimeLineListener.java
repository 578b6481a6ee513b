/*
 * Receives timeline results, either as a list of Link items or as an error code with a message.
 * The constants name the load kinds and error codes.
 */
package com.letv.jrspphoneclient.login;

import com.letv.jrspphoneclient.data.Link;

import java.util.List;

public interface TimeLineListener {
	public static final int CODE_OK = 0;
	public static final int CODE_REFRESH = 1;
	public static final int CODE_LOAD_MORE = 2;
	public static final int CODE_NETWORK_ERROR = 3;
	public static final int CODE_LOGIN_ERROR = 4;

	public void onError(int code, String error);

	public void onLoaded(List<Link> links);
}
