package com.letv.jrspphoneclient.adapter;

import com.letv.jrspphoneclient.comments.CommentListener;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * Each added comment raises the quality count shown in praiseCount (3 becomes 4) and writes it
 * back so later binds show it.
 */
class CommentCallback implements CommentListener {
    final VideoClickListener outer;

    CommentCallback(VideoClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCommentAdded(Comment comment) {
        int count = outer.item.getCommentCount();
        UiUtil.showView(outer.holder.praiseCount);
        outer.holder.praiseCount.setText(Integer.toString(++count));
        outer.item.setCommentCount(count);
    }
}
