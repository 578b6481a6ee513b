/*
 * An expandable panel under a video that loads a few comments and lays them out as plain child
 * views. loadComments expands the panel and starts a SearchTask; on success, showComments installs
 * a new CommentAdapter and builds the rows through refreshCommentViews, which WrapperDataObserver
 * also reruns whenever the adapter's data changes. The panel owns a CommentInputDialog and listens
 * for its posts. A new post is inserted at the top, the bottom row is dropped if the list passes
 * the limit, and the total goes up by one. The view-all button opens CommentsActivity with the
 * video and the total.
 */
package com.letv.jrspphoneclient.comments;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.CommentAdapter;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.model.SearchTask;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.ui.activity.CommentsActivity;
import com.letv.jrspphoneclient.util.UiUtil;
import com.letv.jrspphoneclient.view.ExpandState;
import com.letv.jrspphoneclient.view.ExpandableLayout;
import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;

public class ExpandableCommentsWrapper extends ExpandableLayout implements
        View.OnClickListener, ResultListener, CommentPostListener {

    public static final String TAG = ExpandableCommentsWrapper.class
            .getSimpleName();

    /**
     * Both the number of comments requested by loadComments and the cap on rows shown after a
     * post.
     */
    public static final int MAX_DISPLAY_COUNT = 3;

    /**
     * A single observer is kept so setAdapter can unregister it from the previous adapter.
     */
    private DataSetObserver dataSetObserver = new WrapperDataObserver(this);

    /**
     * Created once with this wrapper as its listener and reused by every loadComments call.
     */
    private SearchTask commentLoader;
    private CommentAdapter adapter;
    /**
     * Set by showComments. onCommentPosted and the view-all click both read it, so they need a
     * successful load first.
     */
    private CommentList commentList;
    private Video video;

    private View inputButton;
    private View viewAllButton;
    private LinearLayout commentContainer;
    private LinearLayout listContainer;
    private View emptyView;

    private CommentInputDialog commentDialog;
    private CommentListener commentListener;

    public ExpandableCommentsWrapper(Context context) {
        this(context, null);
    }

    public ExpandableCommentsWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableCommentsWrapper(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(
                R.layout.expandable_comments_wrapper, this);
        inputButton = findViewById(R.id.open_input_button);
        viewAllButton = findViewById(R.id.view_all_comments);
        commentContainer = (LinearLayout) findViewById(R.id.comment_container);
        listContainer = (LinearLayout) findViewById(R.id.list_container);
        emptyView = findViewById(R.id.empty_comment);
        commentLoader = new SearchTask(context);
        commentLoader.setListener(this);
        inputButton.setOnClickListener(this);
        viewAllButton.setOnClickListener(this);
        // The dialog reports posts back to onCommentPosted through setPostListener.
        commentDialog = new CommentInputDialog(context);
        commentDialog.setPostListener(this);
    }

    /**
     * 加载评论列表结束
     */
    public void showComments(int type, CommentList commentList) {
        // The local adapter hides the field; setAdapter stores it. Only one of the empty view or
        // the list is revealed, and the other stays hidden as hideViews left it.
        inputButton.setVisibility(View.VISIBLE);
        CommentAdapter adapter = new CommentAdapter(getContext(), commentList);
        this.commentList = commentList;
        setAdapter(adapter);

        if (commentList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestReady(PlayEvent request) {

    }

    @Override
    public void onCommentPosted(Comment entry) {
        UiUtil.hideView(emptyView);

        // While a reload is under way (onStart cleared the adapter), its list brings the rows.
        if (adapter != null) {
            // The row is built from the entry before the entry joins the adapter's list, so the
            // data change does not trigger a rebuild of all rows.
            View view = adapter.bindView(entry, null, commentContainer);
            adapter.getEntries().add(0, entry);
            commentContainer.addView(view, 0);

            if (commentContainer.getChildCount() > MAX_DISPLAY_COUNT) {
                commentContainer
                        .removeViewAt(commentContainer.getChildCount() - 1);
                adapter.getEntries().remove(adapter.getCount() - 1);
            }
        }
        // The total is counted even when no rows were inserted, so the view-all click passes the
        // updated number.
        commentList.setTotal(commentList.getTotal() + 1);

        if (commentListener != null) {
            commentListener.onCommentAdded(entry);
        }
        UiUtil.showView(listContainer);
    }

    /**
     * The panel expands before the request starts. The result arrives later through onSuccess or
     * onFailure.
     */
    public void loadComments(Video video) {
        this.video = video;
        expand();
        commentLoader.setArgs("0", 0, MAX_DISPLAY_COUNT, video);
        commentLoader.start();
    }

    @Override
    public void onSuccess(int type, ResponseBean response) {
        showComments(type, (CommentList) response);
    }

    @Override
    public boolean onFailure() {
        UiUtil.showToastRes(R.string.comment_list_load_failed);
        return false;
    }

    /**
     * Layout animations are turned off while all rows are removed and rebuilt, then restored with
     * a new LayoutTransition so single inserts from onCommentPosted animate. Below API 11 there
     * are no transitions at all. It needs a non-null adapter.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void refreshCommentViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            commentContainer.setLayoutTransition(null);
        }
        commentContainer.removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, commentContainer);
            commentContainer.addView(view);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            commentContainer.setLayoutTransition(new LayoutTransition());
        }
    }

    @Override
    public void onStart() {
        adapter = null;
    }

    @Override
    public void onExpandStart() {
        hideViews();
    }

    @Override
    protected void onExpandEnd() {
        super.onExpandEnd();
    }

    /**
     * showComments undoes this by revealing the input button and either the list or the empty
     * view.
     */
    public void hideViews() {
        // A row reused for another video starts with its comments closed.
        setState(ExpandState.IDLE_COLLAPSE);
        inputButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
    }

    public CommentListener getCommentListener() {
        return commentListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.open_input_button:
            // Opens the dialog for a new comment on the current video, not as a reply.
            commentDialog.openForVideo(video);
            break;

        case R.id.view_all_comments:
            Intent intent = new Intent(getContext(), CommentsActivity.class);
            intent.putExtra("video", video);
            // The total includes posts counted since the load.
            intent.putExtra("total", commentList.getTotal());
            getContext().startActivity(intent);
            break;

        default:
            break;
        }
    }

    /**
     * Order matters: detach the observer from the old adapter, give the new one the input dialog,
     * build the rows, then register. Because the observer is registered only after the rows are
     * built, the initial rebuild is not triggered a second time.
     */
    public void setAdapter(CommentAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.setInputDialog(commentDialog);
        refreshCommentViews();
        adapter.registerDataSetObserver(dataSetObserver);
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

}
