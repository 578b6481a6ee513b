package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.parser.ChannelRecommendParser;

public class PageTask extends ListenerTask<Category>
{

    private int page;

    public PageTask(Context context) {
        super(context);
    }

    @Override
    protected PlayEvent<Category> createRequest() {
        // Negative pages are requested as 0, but the parser still gets the raw value. For example,
        // page -1 requests page 0 while the parser sees -1.
        return RecommendApi.getPullDown(new ChannelRecommendParser(page), page < 0 ? 0 : page);
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** Queues the request (finish). */
    public void start() {
        finish();
    }

    /** Asks again for the page that failed, as set before. */
    public void loadMore() {
        finish();
    }
}
