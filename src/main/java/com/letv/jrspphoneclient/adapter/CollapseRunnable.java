/*
 * Posted with a delay to clear the selected state of the comment button on the row this listener
 * was bound to.
 */
package com.letv.jrspphoneclient.adapter;

class CollapseRunnable implements Runnable {
    final VideoClickListener listener;

    CollapseRunnable(VideoClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.holder.commentLayout.setSelected(false);
    }
}
