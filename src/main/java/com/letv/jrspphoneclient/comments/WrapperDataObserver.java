package com.letv.jrspphoneclient.comments;

import android.database.DataSetObserver;

/**
 * Rebuilds all of the wrapper's comment rows whenever the adapter it is registered on reports
 * changed data.
 */
class WrapperDataObserver extends DataSetObserver {

    final ExpandableCommentsWrapper wrapper;

    WrapperDataObserver(ExpandableCommentsWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        wrapper.refreshCommentViews();
    }

}
