/*
 * Shows a comment box for a video in a dialog pinned to the bottom of the screen, and sends what
 * the user types. The constructor builds the views once. openForVideo or openForComment then
 * either sends a logged-out user to the login activity or fills in the text and shows the dialog.
 * Pressing send checks the text, builds a Comment from the login info and starts a ConfigTask,
 * whose outcome returns through the ResultListener methods. The send button is disabled from the
 * moment a post starts until onPostResult or onFailure runs. On success the dialog closes and the
 * registered CommentPostListener receives the sent comment.
 */
package com.letv.jrspphoneclient.comments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.model.ConfigTask;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.Result;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.login.LoginManager;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.ui.activity.CommentLoginActivity;
import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;

public class CommentInputDialog implements View.OnClickListener, ResultListener {

    /**
     * Used to inflate the layout, build the Dialog, start activities and create each ConfigTask.
     */
    Context context;

    private Dialog dialog;

    private EditText commentEdit;
    private ImageView closeButton;
    private ImageView sendButton;
    TextView wordCountView;
    private RelativeLayout dialogView;

    /**
     * Replaced on every send, so it always refers to the most recent post.
     */
    private ConfigTask poster;

    /**
     * Set by openForComment and attached to every comment sent afterwards; it stays null until a
     * logged-in open happens.
     */
    private Video video;

    /**
     * May be null; onPostResult checks for that before calling it.
     */
    private CommentPostListener postListener;

    public CommentInputDialog(Context context) {
        this.context = context;
        initViews(this.context);
    }

    /**
     * Builds everything from this.context rather than the parameter, and routes both buttons to
     * onClick. A second call would build a second dialog and replace every view field.
     */
    public void initViews(Context context) {
        dialogView = (RelativeLayout) UiUtil.inflateLayout(this.context,
                R.layout.comment_input_dialog, null);
        closeButton = (ImageView) dialogView
                .findViewById(R.id.icon_close_dialog);
        sendButton = (ImageView) dialogView.findViewById(R.id.bt_send_comment);
        commentEdit = (EditText) dialogView.findViewById(R.id.et_comment_input);
        wordCountView = (TextView) dialogView.findViewById(R.id.word_count);
        dialog = new Dialog(this.context, R.style.Theme_FullScreenDialog);
        dialog.setContentView(dialogView);

        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        commentEdit
                .addTextChangedListener(new WordCountWatcher(this));
    }

    public void openForVideo(Video video) {
        openForComment(video, null);
    }

    /**
     * A logged-out user only gets the login screen: video, text and dialog are left as they were,
     * and the dialog is not shown.
     */
    public void openForComment(Video video, Comment reply) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(context, CommentLoginActivity.class);
            context.startActivity(intent);
            return;
        }

        this.video = video;
        if (reply != null) {
            String text = reply.getText();
            // For a user named u1 replying to "hi", this gives "//@u1: hi". The quoted text is
            // then cut to MAX_LENGTH characters so the box never starts out over the limit that
            // submitComment enforces.
            String prefix = "//@" + reply.getUserName() + ": " + text;
            String replyText = prefix.substring(0, Math.min(WordCountWatcher.MAX_LENGTH, prefix.length()));
            SpannableString spannable = Comment.toSpannable(context, replyText);
            commentEdit.setText(spannable);
        } else {
            // Clears any text left from an earlier open, so a fresh comment starts empty.
            commentEdit.setText("");
        }

        dialog.show();
        // The window is set up after show(): the keyboard is forced visible, the dialog spans the
        // full width, its height wraps its content, and it sits at the bottom.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setPostListener(CommentPostListener postListener) {
        this.postListener = postListener;
    }

    /**
     * Empty because ResultListener requires it and this dialog needs no work when a request is
     * ready.
     */
    @Override
    public void onRequestReady(PlayEvent request) {

    }

    /**
     * Checks run in this order: empty text, then text longer than MAX_LENGTH. Each failure only
     * shows a toast. Text of exactly MAX_LENGTH passes, because the comparison is strictly
     * greater-than.
     */
    private void submitComment() {
        if (TextUtils.isEmpty(commentEdit.getEditableText())) {
            UiUtil.showToastRes(R.string.empty_comment_error);
        } else {
            if (commentEdit.getEditableText().length() > WordCountWatcher.MAX_LENGTH) {
                UiUtil.showToastRes(R.string.comment_word_count_exceed);
            } else {
                // Disabled before the task starts so a second tap cannot send the same comment
                // twice while the first is pending.
                sendButton.setEnabled(false);
                Comment entry = new Comment();
                entry.setVideo(video);
                entry.setText(commentEdit.getEditableText().toString());
                entry.setUserId(LoginManager.getInstance().getLoginInfo()
                        .getUserId());
                entry.setUserName(LoginManager.getInstance().getLoginInfo()
                        .getUserName());
                entry.setUserTag(LoginManager.getInstance().getUserTag());
                // The time is stored in whole seconds: 1700000000123 ms becomes 1700000000.
                entry.setTime(System.currentTimeMillis() / 1000);

                // poster is kept in a field so onPostResult can read the sent Comment back through
                // getComment.
                poster = new ConfigTask(context).withComment(entry);
                poster.setListener(this);
                poster.start();
            }
        }
    }

    @Override
    public void onSuccess(int type, ResponseBean response) {
        // Assumes ConfigTask always delivers a Result.
        onPostResult(type, (Result) response);
    }

    /**
     * Code -1 means the server saw no login and gets its own toast; any other failure shows the
     * generic message. The send button is re-enabled on every path.
     */
    public void onPostResult(int type, Result result) {
        if (result.isSuccess()) {
            dismiss();
            if (postListener != null) {
                // The comment is read back from poster, i.e. the one that was actually sent, not
                // rebuilt from the edit field.
                Comment comment = poster.getComment();
                postListener.onCommentPosted(comment);
            }
        } else {
            switch (result.getCode()) {
            case -1:
                UiUtil.showToastRes(R.string.user_not_logged_in_error);
                break;
            default:
                UiUtil.showToastRes(R.string.comment_post_failed);
                break;
            }
        }
        sendButton.setEnabled(true);
    }

    /**
     * A network failure leaves the dialog open with its text, so the user can tap send again.
     */
    @Override
    public boolean onFailure() {
        sendButton.setEnabled(true);
        UiUtil.showToastRes(R.string.network_error);
        return false;
    }

    /**
     * The dialog is created in the constructor, so this normally depends only on isShowing.
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.icon_close_dialog:
            // The close icon cancels the dialog the same way dismiss() does.
            dialog.cancel();
            break;

        case R.id.bt_send_comment:
            submitComment();
            break;

        default:
            break;
        }
    }

    /**
     * Uses cancel, so any cancel listener on the Dialog also runs before it is dismissed.
     */
    public void dismiss() {
        dialog.cancel();
    }

    public CommentPostListener getPostListener() {
        return postListener;
    }

}
