/*
 * Endless-scroll hook for CommentsActivity: when the list asks for more rows, it starts one
 * comment request for the page held in activity.page, unless a request is already running.
 */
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
            // The isLoading check keeps repeated scroll callbacks from starting overlapping
            // requests.
            if (!activity.commentTask.isLoading()) {
                // Requests a page of comments of the video at activity.page.
                activity.commentTask.load(activity.videoInfo.getVideo().getId(), CommentsActivity.PAGE_SIZE, activity.page, activity.commentList);
                activity.commentTask.start();
            }
        }
    }
