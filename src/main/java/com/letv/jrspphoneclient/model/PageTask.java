package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.parser.ChannelRecommendParser;

public class PageTask extends ListenerTask<Category>
{

    private int channelId;

    public PageTask(Context context) {
        super(context);
    }

    @Override
    protected PlayEvent<Category> createRequest() {
        // Negative ids are requested as 0, but the parser still gets the raw value. For example,
        // channel -1 requests channel 0 while the parser sees -1.
        return RecommendApi.getPullDown(new ChannelRecommendParser(channelId), channelId < 0 ? 0 : channelId);
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /** Asks again for the page that failed, of the channel set before. */
    public void loadMore() {
        start();
    }
}
