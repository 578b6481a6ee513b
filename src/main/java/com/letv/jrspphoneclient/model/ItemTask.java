package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.parser.RecommendParser;

public class ItemTask extends ListenerTask<Category> {

    private int channelId;

    public ItemTask(Context context) {
        super(context);
    }

    @Override
    protected PlayEvent<Category> createRequest() {
        // The channelId goes unchanged to both parser and request and is 0 if never set. Unlike
        // PageTask, negatives are not clamped.
        return RecommendApi.getPullUp(new RecommendParser(channelId), channelId);
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

}
