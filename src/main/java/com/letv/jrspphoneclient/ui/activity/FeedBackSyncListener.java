/*
 * Reacts to feedback conversation sync events. After the user's reply is sent, it shows a
 * confirmation toast, clears the input field, hides the keyboard and closes FeedBackActivity.
 * Developer replies that arrive through the same listener are ignored.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.util.UiUtil;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedBackSyncListener implements Conversation.SyncListener {
    final FeedBackActivity feedBackActivity;
    
    FeedBackSyncListener(FeedBackActivity activity) {
        super();
        feedBackActivity = activity;
    }
    
    @Override
    public void onSendUserReply(List<Reply> list) {
        UiUtil.showToastRes(R.string.feedback_send);
        feedBackActivity.contentInput.setText("");
        UiUtil.hideKeyboard(feedBackActivity);
        feedBackActivity.finish();
    }
    
    @Override
    public void onReceiveDevReply(List<DevReply> list) {
    }
}
