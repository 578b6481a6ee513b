/*
 * Requests the general activity through RecommendApi, parsed by PopupParser into a Quality.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.data.Quality;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.parser.PopupParser;

public class LotteryTask extends ListenerTask<Quality>{

    public LotteryTask(Context context) {
        super(context);
    }

    /**
     * Does nothing, because the task keeps no per-request state.
     */
    public void reset() {
    }

    @Override
    protected PlayEvent<Quality> createRequest() {
        return RecommendApi.getGeneralActivity(new PopupParser());
    }

}
