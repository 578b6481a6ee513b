package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.CommentList;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.parser.CommentListParser;

public class SearchTask extends ListenerTask<CommentList> {

    private String keyword;
    private int offset;
    private int limit;
    private Video source;
    public SearchTask(Context context) {
        super(context);
    }
    
    /**
     * Set all args before start(). createRequest calls source.getId(), so a null video throws and
     * ends in onError(0, null). The same video also goes to the parser.
     */
    public void setArgs(String keyword, int offset, int limit, Video video) {
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
        source = video;
    }

    @Override
    protected PlayEvent<CommentList> createRequest() {
        return RecommendApi.getComments(new CommentListParser(source), source.getId(), offset, limit, keyword);
    }

}
