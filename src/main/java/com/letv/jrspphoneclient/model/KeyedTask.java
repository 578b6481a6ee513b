package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Video;
import com.letv.jrspphoneclient.parser.RecommendDetailParser;

public class KeyedTask extends ListenerTask<Video> {

    private String vid;
    private int index;
    public KeyedTask(Context context) {
        super(context);
    }
    
    /**
     * Call before start(). createRequest reads both values on a worker, so unset args are sent as
     * a null vid and index 0.
     */
    public void setArgs(String vid, int index) {
        this.vid = vid;
        this.index = index;
    }

    @Override
    protected PlayEvent<Video> createRequest() {
        return RecommendApi.getDetail(new RecommendDetailParser(), vid, index);
    }
    
}
