package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.parser.RecommendDetailParser;

public class KeyedTask extends ListenerTask<Video> {

    private String key;
    private int page;
    public KeyedTask(Context context) {
        super(context);
    }
    
    /**
     * Call before finish(). createRequest reads both values on a worker, so unset args are sent as
     * a null key and page 0.
     */
    public void setArgs(String key, int page) {
        this.key = key;
        this.page = page;
    }

    @Override
    protected PlayEvent<Video> createRequest() {
        return RecommendApi.getDetail(new RecommendDetailParser(), key, page);
    }
    
}
