package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Comment;
import com.letv.jrspphoneclient.data.Result;
import com.letv.jrspphoneclient.parser.SimpleResultParser;

public class ConfigTask extends ListenerTask<Result> {
    private Comment params;

    public ConfigTask(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. Params must be set before finish(), since a null params throws in
     * createRequest and ends in onError(0, null).
     */
    public ConfigTask withParams(Comment params) {
        this.params = params;
        return this;
    }

    @Override
    protected PlayEvent<Result> createRequest() {
        return RecommendApi.submitComment(new SimpleResultParser(), params.getVideo(), params.getText());
    }

    public Comment getParams() {
        return params;
    }
}
