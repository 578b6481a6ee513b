/*
 * Carries the video the comment screen was opened with; it is set once and never changes.
 */
package com.letv.jrspphoneclient.ui.activity;

import com.letv.jrspphoneclient.data.Video;

/**
 * What the comment screen shows comments of: the video it was opened with.
 */
class VideoInfo {
    private final Video video;

    VideoInfo(Video video) {
        this.video = video;
    }

    Video getVideo() {
        return video;
    }
}
