// Stand-in for the Umeng feedback SDK: the feedback conversation, kept in memory. sync hands the
// user's unsent replies over (onSendUserReply) and receives no developer replies, later on the
// main thread.
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.List;

import standin.Accounts;

public class Conversation {

    public interface SyncListener {
        void onSendUserReply(List<Reply> replies);

        void onReceiveDevReply(List<DevReply> replies);
    }

    private final List<Reply> replies = new ArrayList<Reply>();
    private int sent;

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content));
    }

    /** Every reply so far, sent or not, oldest first. */
    public synchronized List<Reply> getReplyList() {
        return new ArrayList<Reply>(replies);
    }

    public void sync(final SyncListener listener) {
        final List<Reply> sending;
        synchronized (this) {
            sending = new ArrayList<Reply>(replies.subList(sent, replies.size()));
            sent = replies.size();
        }
        Accounts.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSendUserReply(sending);
                    listener.onReceiveDevReply(new ArrayList<DevReply>());
                }
            }
        });
    }
}
