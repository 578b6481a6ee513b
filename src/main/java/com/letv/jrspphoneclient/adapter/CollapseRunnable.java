package com.letv.jrspphoneclient.adapter;

/**
 * Posted 300 ms after a collapse to clear the comment button.
 */
class CollapseRunnable implements Runnable {
    final VideoClickListener outer;

    CollapseRunnable(VideoClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        outer.holder.commentLayout.setSelected(false);
    }
}
