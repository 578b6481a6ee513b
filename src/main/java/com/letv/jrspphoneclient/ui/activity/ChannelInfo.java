package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.data.Video;

/**
 * What the comment screen shows comments of: the video it was opened with.
 */
class ChannelInfo {
    private final Video channel;

    ChannelInfo(Video channel) {
        this.channel = channel;
    }

    Video getChannel() {
        return channel;
    }
}
