package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.parser.ChannelListParser;

/**
 * Loads the channel list through ChannelListParser. It takes no arguments, so it can be started
 * right after construction.
 */
public class SimpleTask extends ListenerTask<ChannelManager> {

    public SimpleTask(Context context) {
        super(context);
    }

    @Override
    protected PlayEvent<ChannelManager> createRequest() {
        return RecommendApi.getChannelList(new ChannelListParser());
    }

}
