/*
 * Runs on the UI thread and routes one share request from the web page by its type string, parsing
 * the JSON into a new Media for each request.
 */
package com.letv.jrspphoneclient.share;

/**
 * 在UI线程中按分享方式分发分享请求的任务
 * 
 */
class ShareDispatchTask implements Runnable {

	/**
	 * ShareJavascriptInterface
	 */
	final ShareJavascriptInterface owner;

	/**
	 * shareType
	 */
	final String shareType;

	/**
	 * json
	 */
	final String json;

	/**
	 * ShareDispatchTask
	 * 
	 * @param owner
	 * @param shareType
	 * @param json
	 */
	ShareDispatchTask(ShareJavascriptInterface owner, String shareType,
			String json) {
		this.owner = owner;
		this.shareType = shareType;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			// A null shareType throws here and, like any JSON parse error, is caught below; an
			// unknown type does nothing.
			if (this.shareType.equals("all")) {
				if (this.owner.mShareDialog != null) {
					owner.mShareDialog.setShareContent(owner.parseJson(this.json));
					owner.mShareDialog.show();
				}
			} else if (this.shareType.equals("friends")) {
				// Direct shares build a fresh ShareManager with no listener set, and the "friends"
				// type goes to the WeChat timeline share.
				new ShareManager(owner.mActivity).shareToTimeline(owner
						.parseJson(json));
			} else if (this.shareType.equals("qzone")) {
				new ShareManager(owner.mActivity).shareToQzone(owner
						.parseJson(json));
			} else if (this.shareType.equals("weibo")) {
				new ShareManager(owner.mActivity).shareToWeibo(owner
						.parseJson(json));
			} else if (this.shareType.equals("qq")) {
				new ShareManager(owner.mActivity).shareToQQ(owner
						.parseJson(json));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
