package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class FriendActionClickListener implements View.OnClickListener {
    final FriendActivity friendActivity;
    
    FriendActionClickListener(FriendActivity activity) {
        super();
        friendActivity = activity;
    }
    
    /**
     * Passes the activity, its action data and the fixed code 10 to the helper.
     */
    @Override
    public void onClick(View v) {
        friendActivity.timeLine.loadTimeLine(friendActivity, friendActivity.nextPage, 10);
    }
}
