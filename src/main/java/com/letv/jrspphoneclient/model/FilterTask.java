package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.Category;
import com.letv.jrspphoneclient.data.StringInfo;
import com.letv.jrspphoneclient.parser.RecommendListParser;

public class FilterTask extends ListenerTask<Category> {
    private StringInfo album;

    public FilterTask(Context context) {
        super(context);
    }

    /**
     * Set before start(). createRequest passes the album as it is, so an unset album reaches
     * getZoneDetail as null.
     */
    public void setAlbum(StringInfo album) {
        this.album = album;
    }

    @Override
    protected PlayEvent<Category> createRequest() {
        return RecommendApi.getZoneDetail(new RecommendListParser(), album);
    }

}
