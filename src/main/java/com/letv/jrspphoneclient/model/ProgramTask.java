/*
 * Fetches getMyChannel through RecommendApi, parsed by ChannelSetParser into a ChannelManager. It
 * takes no arguments, so it can start right after construction.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.ChannelManager;
import com.letv.jrspphoneclient.parser.ChannelSetParser;

public class ProgramTask extends ListenerTask<ChannelManager> {

    public ProgramTask(Context context) {
        super(context);
    }

    @Override
    protected PlayEvent<ChannelManager> createRequest() {
        return RecommendApi.getMyChannel(new ChannelSetParser());
    }

}
