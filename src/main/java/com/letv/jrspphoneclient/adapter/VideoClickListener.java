/*
 * Handles every tap on a video row, dispatching on the tapped view's id. The like, comment, share,
 * source-link and inline-player targets share one listener, created on each bind. CommentCallback
 * and CollapseRunnable read the holder and item it keeps, so they reach that bind's row and video.
 * Without a connection every action except share is refused with a toast.
 */
package com.letv.jrspphoneclient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.database.LikeDao;
import com.letv.jrspphoneclient.statistics.StatsDispatcher;
import com.letv.jrspphoneclient.ui.activity.PlayActivityFroWebView;
import com.letv.jrspphoneclient.util.NetworkUtil;
import com.letv.jrspphoneclient.util.SearchHistory;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.view.ExpandState;

public class VideoClickListener implements View.OnClickListener {

    /**
     * Package-visible so that CommentCallback and CollapseRunnable can reach the row views and the
     * video.
     */
    VideoViewHolder holder;
    Video item;
    final VideoListAdapter adapter;

    public VideoClickListener(VideoListAdapter adapter, VideoViewHolder holder,
                              Video video) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = video;
    }

    @Override
    public void onClick(View v) {
        if (!UiUtil.isNetworkConnected() && v.getId() != R.id.share_icon) {
            UiUtil.showToastRes(R.string.j_network_exception);
            return;
        }
        switch (v.getId()) {
            // 点赞
            case R.id.loveLayout:
                // A false return means the row is already liked, so the request, local record and
                // report are not sent twice. holder.position is the 1-based row number.
                if(adapter.incrementLikeCount(holder, 1, item)) {
                    adapter.actionHelper.request(1, item);
                    adapter.actionHelper.execute();
                    LikeDao.getInstance().setLike(item.getId(), 1);
                    StatsDispatcher.reportFull(item.getChannelId(), 1, item.getId(),
                            item.getReid(), item.getBucket(),
                            holder.position);
                }
                break;
            // 评论
            case R.id.commentLayout:
                // 评论框收起时展开,展开时收起
                if(holder.commentsView.getState() == ExpandState.IDLE_COLLAPSE) {
                    // Collapsed: mark the button, load this video's comments and attach a callback
                    // that raises the shown count when a comment is added. Any state other than
                    // the two idle ones leaves the tap without effect.
                    holder.commentLayout.setSelected(true);
                    holder.commentsView.loadComments(item);
                    holder.commentsView
                            .setCommentListener(new CommentCallback(this));
                } else if(holder.commentsView.getState() == ExpandState.IDLE_EXPANDED) {
                    // 延迟300毫秒取消评论按钮的选中状态
                    holder.commentLayout.postDelayed(
                            new CollapseRunnable(this), 300);
                    // Expanded: the collapse starts now, while the button is deselected 300 ms
                    // later.
                    holder.commentsView.collapse();
                }
                break;
            case R.id.share_icon:
                // 内容分享
                adapter.shareHelper.setVideoData(item);
                adapter.shareHelper.show();
                break;
            case R.id.video_from:
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getSourceUrl());
                bundle.putString("title", item.getTitle());
                // The context is cast to Activity here, so this branch needs an adapter built with
                // an Activity. The web page opens with the video's source URL and title.
                Intent intent = new Intent((Activity) adapter.context,
                        PlayActivityFroWebView.class);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
                break;
            case R.id.video_player_layout:
                // Without a controller, taps on the player do nothing.
                if(adapter.playerController != null){
                    if (!NetworkUtil.isNetworkAvailable()) {
                        UiUtil.showToastRes(R.string.j_network_exception);
                    } else {
                        // 播放视频
                        adapter.playerController.playAndReport(
                                holder.playerLayout, item, holder.position);
                        // Once playback is requested, the video id is added to the search history.
                        SearchHistory.addKeyword(item.getId());
                    }
                }
                break;
            default:
                break;
        }
    }
}
