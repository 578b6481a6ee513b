/*
 * Turns an action code and a video into a like call and fires it on a RequestTask without waiting
 * for its outcome. The Context is kept only to build each task.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Result;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.parser.SimpleResultParser;

/**
 * Sends a user action on a video to the server (action 1 is a like). request() sets what to send
 * and execute() sends it on the task pool; each execute is its own task, so quick actions on
 * several rows do not overwrite one another. The answer is not shown: the row has already counted
 * the like.
 */
public class DetailRequest {
    private final Context context;
    private int action;
    private Video video;

    public DetailRequest(Context context) {
        this.context = context;
    }

    /**
     * Only stores the pair; nothing goes out until execute(), which reads whatever the latest call
     * left in these fields.
     */
    public void request(int action, Video video) {
        this.action = action;
        this.video = video;
    }

    public void execute() {
        // The anonymous task captures these finals, so a request() made after execute() changes
        // the fields but never what an already-built task sends.
        final int sentAction = action;
        final Video sentVideo = video;
        new RequestTask<Result>(context) {
            @Override
            public PlayEvent<Result> buildRequest() {
                return RecommendApi.like(new SimpleResultParser(), sentAction, sentVideo);
            }

            @Override
            public void onResult(int type, Result result) {
            }
        }.start();
    }
}
