/*
 * Turns a home-timeline response into Link items for the listener and moves the owner's paging
 * timestamp to the last item. Any failure is reported as a login error or a network error,
 * depending on login state. That includes the casts, the parser and the listener's own onLoaded.
 */
package com.letv.jrspphoneclient.login;

import com.letv.jrspphoneclient.data.Link;
import com.letv.jrspphoneclient.parser.TimelineParser;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.util.List;

import org.json.JSONObject;

class TencentWeiboTimeLineCallback implements HttpCallback {
	final TencentWeiboLogin owner;
	final TimeLineListener listener;

	TencentWeiboTimeLineCallback(TencentWeiboLogin owner, TimeLineListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(Object result) {
		try {
			// A result that is not a ModelResult holding a JSONObject throws ClassCastException
			// and takes the error path.
			JSONObject json = (JSONObject) ((ModelResult) result).getObj();
			List<Link> links = TimelineParser.parse(json);
			// The listener sees the list before the anchor moves, so a load started inside
			// onLoaded uses the previous timestamp.
			listener.onLoaded(links);
			if (links.size() > 0) {
				// The last item's milliseconds become seconds, e.g. 1400000000123 becomes
				// 1400000000. An empty page leaves the anchor unchanged.
				owner.timestamp = (int) (links.get(links.size() - 1).getTimestamp() / 1000);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The error code follows login state: logged out gives a login error, logged in
			// gives a network error.
			if (!LoginManager.getInstance().isLoggedIn()) {
				listener.onError(TimeLineListener.CODE_LOGIN_ERROR, e.getMessage());
			} else {
				listener.onError(TimeLineListener.CODE_NETWORK_ERROR, e.getMessage());
			}
		}
	}
}
