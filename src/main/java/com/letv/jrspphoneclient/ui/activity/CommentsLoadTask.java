package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.listener.EndlessScrollListener;

/**
     * 加载评论任务
     */
    class CommentsLoadTask extends EndlessScrollListener {
        final CommentsActivity activity;

        CommentsLoadTask(CommentsActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onLoadMore() {
            // Skips when a load is already running, so repeated scroll events do not stack
            // requests.
            if (!activity.commentLoader.isLoading()) {
                // Requests 10 comments for the current channel at activity.page.
                activity.commentTask.load(activity.channelInfo.getChannel().getId(), 10, activity.page, activity.commentList);
                activity.commentTask.start();
            }
        }
    }
