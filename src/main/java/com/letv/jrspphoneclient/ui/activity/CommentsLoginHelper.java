package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.data.CommentList;

/**
 * The comment screen's write button: the input dialog opens on the screen's video when signed in,
 * the login screen otherwise (the dialog makes that check). A posted comment then goes on top of
 * the list through CommentsActivity.onCommentPosted.
 */
class CommentsLoginHelper {
    final CommentsActivity activity;

    CommentsLoginHelper(CommentsActivity activity) {
        this.activity = activity;
    }

    void checkLogin(CommentList list) {
        activity.inputDialog.openForVideo(activity.videoInfo.getVideo());
    }
}
