/*
 * Handles taps in ChannelEditPanel's second grid.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a channel not chosen moves it to the end of the chosen channels.
 */
class SecondGridItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelEditPanel panel;

    SecondGridItemClickListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // removeItem returns the channel taken out at position, and addItem appends it to the
        // first grid's adapter; the panel is then put in edit mode, which marks the change.
        panel.channelAdapter.addItem(panel.secondGridAdapter.removeItem(position));
        panel.setEditMode(true);
    }
}
