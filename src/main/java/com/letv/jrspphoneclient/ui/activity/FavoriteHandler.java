/*
 * Main-thread side of the favorites load. FavoriteLoadThread fills activity.favorites off the UI
 * thread and sends message 0, and this handler then adds the favorites to the adapter or shows the
 * empty view.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.os.Handler;
import android.os.Message;

class FavoriteHandler extends Handler {
        final FavoriteActivity activity;

        FavoriteHandler(FavoriteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activity.currentPage = 1;
                    // An empty result shows the empty view and leaves the adapter untouched.
                    if (activity.favorites.size() != 0) {
                        activity.adapter
                                .add(activity.favorites.get(activity.currentPage),
                                        -1);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showEmptyView();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
