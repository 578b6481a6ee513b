/*
 * Supplies the one request ListenerTask needs: the interest-survey call paired with a
 * FilterGroupParser. Running it and delivering the GroupList are left to the base class.
 */
package com.letv.jrspphoneclient.model;

import android.content.Context;

import com.letv.core.http.PlayEvent;
import com.letv.jrspphoneclient.constants.RecommendApi;
import com.letv.jrspphoneclient.data.GroupList;
import com.letv.jrspphoneclient.parser.FilterGroupParser;

/**
 * Loads the interest survey: its groups, with the options the user chose before marked default.
 */
public class ConfigRequest extends ListenerTask<GroupList> {

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    protected PlayEvent<GroupList> createRequest() {
        // A new parser is made on every call, so no parser is shared between runs.
        return RecommendApi.getInterestSurvey(new FilterGroupParser());
    }
}
