/*
 * Click handler that asks FriendActivity's timeline to load, passing the activity itself, its
 * nextPage counter and PAGE_SIZE.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.view.View;

class FriendActionClickListener implements View.OnClickListener {
    final FriendActivity friendActivity;
    
    FriendActionClickListener(FriendActivity activity) {
        super();
        friendActivity = activity;
    }
    
    /**
     * Loads the timeline's next page, PAGE_SIZE posts, for the activity.
     */
    @Override
    public void onClick(View v) {
        friendActivity.timeLine.loadTimeLine(friendActivity, friendActivity.nextPage, FriendActivity.PAGE_SIZE);
    }
}
