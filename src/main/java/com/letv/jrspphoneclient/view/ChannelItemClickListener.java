/*
 * Moves a tapped channel from the panel's first adapter to its second and puts the panel into edit
 * mode, as a long press does.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.widget.AdapterView;

import com.letv.jrspphoneclient.data.Tag;

/**
 * A tap on a chosen channel (not the first, which always stays) moves it to the end of the
 * second grid, the channels not chosen.
 */
class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelEditPanel panel;

    ChannelItemClickListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            return;
        }
        Tag tag = (Tag) panel.channelAdapter.getItem(position);
        // Removed from the first adapter before it is added to the second, so the tag is never in
        // both.
        panel.channelAdapter.remove(tag);
        panel.secondGridAdapter.addItem(tag);
        panel.setEditMode(true);
    }
}
