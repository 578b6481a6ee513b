/*
 * Binds a feed of list items to rows. Items of type 0 become video rows, and types 1 and 2 become
 * album rows, each with a view holder cached in the row's tag. Each bind gives a video row a new
 * VideoClickListener and restores the locally recorded like state. When a row is reused, the
 * selection and comment panel left by the previous video are cleared first. VideoClickListener
 * changes likes through incrementLikeCount, which writes the new count back into the Video. Row 0
 * autoplays once per feed on wifi; setFeed and setEnabled re-arm this, but appendFeed does not.
 */
package com.letv.jrspphoneclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.comments.ExpandableCommentsWrapper;
import com.letv.jrspphoneclient.config.JrspConfig;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.data.ListItem;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.database.LikeDao;
import com.letv.jrspphoneclient.media.PlayMediaController;
import com.letv.jrspphoneclient.model.DetailRequest;
import com.letv.jrspphoneclient.share.VideoShareDialog;
import com.letv.jrspphoneclient.util.DeviceUtils;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.NetworkUtil;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.view.EqualRatioRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VideoListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Must be set through setPlayerController before row 0 can autoplay. While it is null, taps on
     * the player are ignored.
     */
    PlayMediaController playerController; // 用于在列表中播放视频
    VideoShareDialog shareHelper;
    DetailRequest actionHelper; // 该组件用于提交点赞操作
    private Category feed = new Category(); // 视频list
    Context context;
    /**
     * With a nonzero mode, bindVideoView does not set the duration view's text.
     */
    private int mode = 0; // 为0时显示视频所属频道名
    /**
     * Told when a video row view is reused; may be null.
     */
    private ViewRecycleListener viewCallback;

    /**
     * Read from the config at construction. setEnabled recomputes it from the config and the
     * caller's flag, and setFeed re-arms autoplay only while it is true.
     */
    private boolean enabled = JrspConfig.isAutoPlayEnabled();
    private static final String TAG = "VideoAdapter";

    // 是否需要自动播放第一个视频
    private boolean autoPlayPending = true;

    /**
     * Click listeners use this context to start AlbumActivity and the source web page.
     * VideoClickListener casts it to Activity for the web page.
     */
    public VideoListAdapter(Context context, int mode) {
        this.context = context;

        this.mode = mode;
        shareHelper = new VideoShareDialog(context);
        inflater = (LayoutInflater) this.context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        actionHelper = new DetailRequest(context);
    }

    /**
     * Inflates an album row or reuses one. The holder is created only on inflation and afterwards
     * read from the tag, so every per-item value is rebound below.
     */
    private View bindAlbumView(final StringInfo album, int position,
            View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_album, parent,
                    false);
            holder = new AlbumViewHolder(this);
            holder.cover = (ImageView) convertView
                    .findViewById(R.id.album_cover);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.album_day);
            holder.title = (TextView) convertView.findViewById(R.id.album_title);
            holder.divider = convertView
                    .findViewById(R.id.video_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        // 设置已更新标签
        if (album.getType() == 2) {
            holder.statusIcon.setImageResource(R.drawable.ic_album_finish);
        } else if (album.getType() == 1) {
            holder.statusIcon.setImageResource(R.drawable.ic_album_update);
        }
        // 第一个视频播放栏目不显示上边分隔线
        if (position == 0) {
            UiUtil.hideView(holder.divider);
        } else {
            UiUtil.showView(holder.divider);
        }
        // 设置点击监听器,点击可以进入专辑
        holder.cover.setOnClickListener(new AlbumClickListener(this, album));
        // 网络获取视频封面图
        ImageLoader.getInstance().displayImage(album.getCoverUrl(), holder.cover);
        holder.title.setText(album.getTitle());
        return convertView;
    }

    private View bindVideoView(Video video, int position, View convertView,
            ViewGroup parent) {
        // The Video stores its 1-based row number, so row 0 stores 1; the holder keeps the same
        // numbering for reports.
        video.setPosition(position + 1);

        VideoViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_video, parent,
                    false);
            holder = new VideoViewHolder(this);
            holder.cover = (ImageView) convertView
                    .findViewById(R.id.video_cover);
            holder.shareIcon = (ImageView) convertView
                    .findViewById(R.id.share_icon);
            holder.title = (TextView) convertView
                    .findViewById(R.id.video_title);
            holder.commentCountView = (TextView) convertView
                    .findViewById(R.id.praiseCount);
            holder.source = (TextView) convertView
                    .findViewById(R.id.video_from);
            holder.likeCountView = (TextView) convertView
                    .findViewById(R.id.commentCount);
            holder.commentLayout = (LinearLayout) convertView
                    .findViewById(R.id.commentLayout);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.loveLayout);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.playCount = (TextView) convertView
                    .findViewById(R.id.play_count);
            holder.divider = convertView
                    .findViewById(R.id.video_item_divider);
            holder.commentsView = (ExpandableCommentsWrapper) convertView
                    .findViewById(R.id.comments_wrapper);
            holder.playerLayout = (EqualRatioRelativeLayout) convertView
                    .findViewById(R.id.video_player_layout);
            convertView.setTag(holder);
        } else {
            // Reused row: it still shows the state of whichever video was bound to it before.
            LogUtil.info(TAG, "this is recycled one");
            holder = (VideoViewHolder) convertView.getTag();
            // 对以前显示的评论框状态进行复位
            incrementLikeCount(holder, -1, video);
            // The -1 call above clears the like selection. Here the comment panel is hidden and
            // its button deselected before the recycle callback fires, so the restored like state
            // below starts with nothing selected.
            holder.commentsView.hideViews();
            holder.commentLayout.setSelected(false);
            notifyViewRecycled(holder, convertView);
        }
        // 第一个视频播放栏目不显示上边分隔线
        if (position == 0) {
            UiUtil.hideView(holder.divider);
        } else {
            UiUtil.showView(holder.divider);
        }
        // 设置操作图标的可点击
        VideoClickListener listener = new VideoClickListener(this, holder, video);
        holder.commentLayout.setOnClickListener(listener);
        holder.likeLayout.setOnClickListener(listener);
        holder.shareIcon.setOnClickListener(listener);
        // 统计上报使用的序号从1开始
        holder.position = position + 1;

        holder.source.setOnClickListener(listener);

        holder.playerLayout.setOnAdapterClickListener(listener);

        // 恢复本地记录的点赞状态
        int like = LikeDao.getInstance().getLikeStatus(video.getId());
        // -1 means there is no local record, so the selection stays as cleared. A recorded 1
        // selects the like button through updateSelectState.
        if(like != -1) {
            updateSelectState(holder, like);
        }
        // 网络获取视频封面图
        ImageLoader.getInstance().displayImage(video.getImageUrl(), holder.cover);
        holder.title.setText(video.getTitle());
        // A zero count hides the view instead of showing 0. A reused row relies on the else branch
        // to show it again.
        if (video.getCommentCount() == 0) {
            // 数量为0不显示
            UiUtil.hideView(holder.commentCountView);
        } else {
            UiUtil.showView(holder.commentCountView);
            holder.commentCountView.setText(Integer.toString(video.getCommentCount()));
        }
        if (video.getLikeCount() == 0) {
            // 数量为0不显示
            UiUtil.hideView(holder.likeCountView);
        } else {
            UiUtil.showView(holder.likeCountView);
            holder.likeCountView.setText(Integer.toString(video.getLikeCount()));
        }

        holder.source.setText(String.format("来源:%s", video.getSource()));
        // In mode 0 the duration view shows the channel name, looked up from the video's channel
        // id.
        if (mode == 0) {
            holder.duration.setText(ChannelManager.getNameById(video
                    .getChannelId()));
        }
        holder.playCount.setText(DeviceUtils.formatCount(video.getPlayCount()));

        // 如果当前是wifi网络,显示滑动到第一个视频局部播放
        // 如果滑动到其它视频,需要点击再播放
        if (position == 0 && autoPlayPending && NetworkUtil.isNetworkAvailable()
                && NetworkUtil.isWifi()) {
            // Autoplay happens once per feed: only row 0, only on wifi, and only while autoplay is
            // enabled. playerController must already be set.
            if (JrspConfig.isAutoPlayEnabled()) {
                // Clearing the flag stops later binds of row 0, such as scrolling back to the top,
                // from starting playback again until setFeed or setEnabled re-arms it.
                playerController.startPlay(holder.playerLayout, video);
                autoPlayPending = false;
            }
        }
        return convertView;
    }

    /**
     * With a null callback the reuse is not reported.
     */
    private void notifyViewRecycled(VideoViewHolder holder, View view) {
        if (viewCallback != null) {
            viewCallback.onViewRecycled(view);
        }
    }

    /**
     * Applies a stored action to the buttons. -1 clears both and returns true. Otherwise, if
     * either button is already selected, nothing changes and it returns false. Else 1 selects
     * like, 2 selects comment, and it returns true. Example: a stored 1 on a cleared row selects
     * like and returns true.
     */
    private synchronized boolean updateSelectState(VideoViewHolder holder, int action) {
        boolean ret = true;
        if(action == -1) {
            holder.likeLayout.setSelected(false);
            holder.commentLayout.setSelected(false);
        } else {
            if(holder.commentLayout.isSelected()) {
                ret = false;
            } else if(holder.likeLayout.isSelected()) {
                ret = false;
            } else {
                switch (action) {
                    case 1:
                        holder.likeLayout.setSelected(true);
                        break;
                    case 2:
                        holder.commentLayout.setSelected(true);
                        break;
                }
            }
        }
        return ret;
    }

    /**
     * Called with 1 from a like tap and with -1 on row reuse. -1 only clears the like selection
     * and returns true. A 1 on an already-liked row shows a toast and returns false, so the caller
     * sends nothing. Otherwise it selects like, shows the count and raises it by one, e.g. 4
     * becomes 5, writing 5 into the Video for later binds. Any other action changes nothing and
     * returns true.
     */
    final synchronized boolean incrementLikeCount(VideoViewHolder holder, int action, Video data) {
        boolean ret = true;
        if(action == -1) {
            holder.likeLayout.setSelected(false);
        } else {
            int count = data.getLikeCount();
            if(holder.likeLayout.isSelected()) {
                ret = false;
                UiUtil.showToastRes(R.string.already_like);
            } else {
                switch (action) {
                    case 1:
                        holder.likeLayout.setSelected(true);
                        UiUtil.showView(holder.likeCountView);
                        ++count;
                        holder.likeCountView.setText(Integer.toString(count));
                        data.setLikeCount(count);
                        break;
                }

            }
        }
        return ret;
    }

    public void setViewCallback(ViewRecycleListener viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * Replaces the whole feed. Autoplay of row 0 is re-armed only while enabled, before the rows
     * are rebound.
     */
    public void setFeed(Category feed) {
        this.feed = feed;
        if (enabled) {
            autoPlayPending = true;
        }
        notifyDataSetChanged();
    }

    public void setPlayerController(PlayMediaController controller) {
        this.playerController = controller;
    }

    public void setEnabled(boolean enabled) {
        // Both flags end up true only when autoplay is enabled and the caller passes true.
        this.autoPlayPending = this.enabled = (JrspConfig.isAutoPlayEnabled() & enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ViewRecycleListener getViewCallback() {
        return viewCallback;
    }

    /**
     * Adds the new items after the current ones. autoPlayPending is left as it is, so an appended
     * page does not autoplay.
     */
    public void appendFeed(Category category) {
        this.feed.addItems(category.getItems());
        notifyDataSetChanged();
    }

    public Category getFeed() {
        return feed;
    }

    public PlayMediaController getPlayerController() {
        return playerController;
    }

    public VideoShareDialog getShareHelper() {
        return shareHelper;
    }

    public int getCount() {
        return feed.getItems().size();
    }

    public Object getItem(int index) {
        return feed.getItems().get(index);
    }

    /**
     * The id is the row index, so it does not follow an item when the feed changes.
     */
    public long getItemId(int index) {
        return index;
    }

    /**
     * The item's own type picks both the recycle pool and the binder in getView. Since
     * getViewTypeCount returns 3, the type must be 0, 1 or 2.
     */
    @Override
    public int getItemViewType(int position) {
        return feed.getItems().get(position).getType();
    }

    /**
     * Types 1 and 2 share the album binder and its layout. The type switch is what makes the casts
     * to Video and StringInfo hold.
     */
    public View getView(int index, View convertView, ViewGroup parent) {
        LogUtil.info(TAG, "getView " + index);
        ListItem item = feed.getItems().get(index);
        View rowView = null;
        switch (getItemViewType(index)) {
            case 0:
                rowView = bindVideoView((Video) item, index, convertView,
                        parent);
                break;
            case 1: // fall through
            case 2: // fall through
                rowView = bindAlbumView((StringInfo) item, index,
                        convertView, parent);
                break;
        }
        return rowView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
