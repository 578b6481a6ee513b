/*
 * Pages comments into one shared commentList, which CommentsPageTask fills and pageListener
 * follows up by advancing page and refreshing the title count and empty view. The helpers built in
 * onCreate are given this activity: CommentsLoadTask watches scrolling and CommentsClickListener
 * handles the write button. Comments posted through the input dialog come back through
 * onCommentPosted.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.adapter.CommentAdapter;
import com.letv.jrspphoneclient.comments.CommentInputDialog;
import com.letv.jrspphoneclient.comments.CommentPostListener;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.model.ResultListener;
import com.letv.jrspphoneclient.util.UiUtil;

/**
 * Every comment of a video (extras "video" and "total"), ten at a time: the next ten load when the
 * list is scrolled to its end. The header writes a comment, each row's reply answers one; what is
 * posted appears on top.
 */
public class CommentsActivity extends BaseActivity implements CommentPostListener {
    static final int PAGE_SIZE = 10;

    VideoInfo videoInfo;
    CommentList commentList = new CommentList();
    CommentsPageTask commentTask;
    CommentsLoginHelper loginHelper;
    CommentInputDialog inputDialog;
    /** The next page to load, from 0. */
    int page = 0;

    private int total;
    private CommentAdapter adapter;
    private View emptyView;

    /** A page arrived (already appended to commentList by the task) or failed. */
    private final ResultListener<CommentList> pageListener = new ResultListener<CommentList>() {
        @Override
        public void onRequestReady(PlayEvent<CommentList> event) {
        }

        @Override
        public void onSuccess(int type, CommentList result) {
            // The page number advances only on success, so a failed page is asked for again with
            // the same number; after page 0 arrives, the next request is page 1.
            page++;
            // Keeps the larger of the server's count and what is loaded: 40 reported with 10
            // loaded gives 40, and 0 reported with 10 loaded gives 10.
            total = Math.max(result.getTotal(), commentList.size());
            showTotal();
            // Shown only when nothing at all has loaded, and hidden again once a comment is
            // posted.
            emptyView.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public boolean onFailure() {
            UiUtil.showToastRes(R.string.comment_list_load_failed);
            return false;
        }

        @Override
        public void onStart() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        Video video = (Video) getIntent().getSerializableExtra("video");
        // This total is shown in the title before any page arrives; it is 0 if the extra is
        // missing.
        total = getIntent().getIntExtra("total", 0);
        showTotal();
        videoInfo = new VideoInfo(video);
        inputDialog = new CommentInputDialog(this);
        inputDialog.setPostListener(this);
        loginHelper = new CommentsLoginHelper(this);
        findViewById(R.id.comments_write).setOnClickListener(new CommentsClickListener(this));
        emptyView = findViewById(R.id.comments_empty);

        adapter = new CommentAdapter(this, commentList);
        adapter.setInputDialog(inputDialog);
        ListView listView = (ListView) findViewById(R.id.comments_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new CommentsLoadTask(this));

        commentTask = new CommentsPageTask(this, video);
        commentTask.setListener(pageListener);
        // The first page is requested here, with page still 0.
        commentTask.load(video.getId(), PAGE_SIZE, page, commentList);
        commentTask.start();
    }

    private void showTotal() {
        setTitle(getString(R.string.comments_title, total));
    }

    @Override
    public void onCommentPosted(Comment entry) {
        // Counted locally; the next page's server total can still replace it through the max in
        // pageListener.
        total++;
        showTotal();
        emptyView.setVisibility(View.GONE);
        adapter.prependEntry(entry);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window does not outlive the activity.
        commentTask.cancel();
        inputDialog.dismiss();
        super.onDestroy();
    }
}
