package com.letv.jrspphoneclient.adapter;

import com.letv.jrspphoneclient.comments.CommentListener;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * Each added comment raises the comment count shown in commentCountView (3 becomes 4) and writes it
 * back so later binds show it.
 */
class CommentCallback implements CommentListener {
    final VideoClickListener listener;

    CommentCallback(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCommentAdded(Comment comment) {
        int count = listener.item.getCommentCount();
        UiUtil.showView(listener.holder.commentCountView);
        listener.holder.commentCountView.setText(Integer.toString(++count));
        listener.item.setCommentCount(count);
    }
}
