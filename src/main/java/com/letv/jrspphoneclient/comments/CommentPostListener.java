/*
 * Called by CommentInputDialog with the sent comment after the server reports success.
 */
package com.letv.jrspphoneclient.comments;

import com.letv.jrspphoneclient.data.Comment;

public interface CommentPostListener {

    public void onCommentPosted(Comment entry);

}
