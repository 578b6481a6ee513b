/*
 * Runnable that starts the timeline's hide animation on its scroll bar, doing nothing while no
 * hide animation is set.
 */
package com.letv.jrspphoneclient.view;

// 开始滚动条动画

class StartAnimationTask implements Runnable {
    final TimeLineListView timeline;

    StartAnimationTask(TimeLineListView timeline) {
        this.timeline = timeline;
    }

    @Override
    public void run() {
        if (timeline.hideAnimation != null) {
            timeline.scrollBar.startAnimation(timeline.hideAnimation);
        }
    }
}
