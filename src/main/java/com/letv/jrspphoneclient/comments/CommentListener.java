/*
 * Called by ExpandableCommentsWrapper once a newly posted comment has been added to its rows.
 */
package com.letv.jrspphoneclient.comments;

import com.letv.jrspphoneclient.data.Comment;

public interface CommentListener {

    public void onCommentAdded(Comment entry);

}
