/*
 * VideoListScrollListener calls onItemExpanded for the first qualifying row each time scrolling
 * stops, and it calls onItemCollapsed only for the row it expanded last.
 */
package com.letv.jrspphoneclient.view;

import com.letv.jrspphoneclient.data.Video;

/**
 * Told by the video lists when a row's player area becomes the one in view (expanded) and when it
 * leaves the view (collapsed), with the row's player layout, adapter position and video.
 */
public interface ExpandCallback {

    /**
     * position counts adapter rows after the ListView's header views.
     */
    void onItemExpanded(EqualRatioRelativeLayout layout, int position, Video video);

    void onItemCollapsed(EqualRatioRelativeLayout layout, int position, Video video);
}
