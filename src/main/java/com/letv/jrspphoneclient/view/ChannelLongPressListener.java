/*
 * Starts a drag in the panel's grid from a long press, after setting the panel's edit mode.
 */
package com.letv.jrspphoneclient.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on one of the chosen channels (not the first, which stays in place) starts
 * dragging it: the grid enters its edit mode and the panel's order will be saved when it closes.
 */
class ChannelLongPressListener implements AdapterView.OnItemLongClickListener {
    final ChannelEditPanel panel;

    ChannelLongPressListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // Returning false leaves the long press unhandled for the fixed first channel;
            // returning true consumes it, so no click follows the drag.
            return false;
        }
        panel.setEditMode(true);
        panel.gridView.startEditMode(position);
        return true;
    }
}
