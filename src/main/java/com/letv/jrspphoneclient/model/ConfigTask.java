package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.Result;
import com.letv.jrspphoneclient.parser.SimpleResultParser;

public class ConfigTask extends ListenerTask<Result> {
    private Comment comment;

    public ConfigTask(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. It must be set before start(), since a null comment throws in
     * createRequest and ends in onError(0, null).
     */
    public ConfigTask withComment(Comment comment) {
        this.comment = comment;
        return this;
    }

    @Override
    protected PlayEvent<Result> createRequest() {
        return RecommendApi.submitComment(new SimpleResultParser(), comment.getVideo(), comment.getText());
    }

    public Comment getComment() {
        return comment;
    }
}
