package com.letv.jrspphoneclient.ui.activity;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.model.ListenerTask;
import com.letv.jrspphoneclient.parser.CommentListParser;

/**
 * Loads the comment screen's pages: limit comments of the video after those the screen's list
 * holds (comments posted there included, as the server lists them on top), appended to that list
 * before its listener hears of them. isLoading is true from start() until the
 * answer or the failure arrives.
 */
class CommentsPageTask extends ListenerTask<CommentList> {
    private final Video video;
    private String vid;
    private int limit;
    private CommentList into;
    private boolean loading = false;

    CommentsPageTask(Context context, Video video) {
        super(context);
        this.video = video;
    }

    /** Set before start(). */
    void load(String vid, int limit, int page, CommentList into) {
        this.vid = vid;
        this.limit = limit;
        this.into = into;
    }

    boolean isLoading() {
        return loading;
    }

    @Override
    protected PlayEvent<CommentList> createRequest() {
        // "0" is the keyword the comment preview sends too.
        return RecommendApi.getComments(new CommentListParser(video), vid, into.size(), limit, "0");
    }

    @Override
    public boolean isReady() {
        loading = true;
        return super.isReady();
    }

    @Override
    public void onResult(int type, CommentList result) {
        loading = false;
        into.addAll(result);
        super.onResult(type, result);
    }

    @Override
    public void onFailure(int code, String message) {
        loading = false;
        super.onFailure(code, message);
    }

    @Override
    public void onError(int code, String message) {
        loading = false;
        super.onError(code, message);
    }

    @Override
    public void onNoNetwork() {
        loading = false;
        super.onNoNetwork();
    }
}
