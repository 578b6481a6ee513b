/*
 * Attached to ChannelEditPanel's grid, it turns the grid's edit mode off each time a drag ends in
 * a drop.
 */
package com.letv.jrspphoneclient.view;

import org.askerov.dynamicgrid.DynamicGridView;

/**
 * A dragged channel was let go: the grid, which has already moved it, leaves its edit mode.
 */
class ChannelDropListener implements DynamicGridView.OnDropListener {
    final ChannelEditPanel panel;

    ChannelDropListener(ChannelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onActionDrop() {
        panel.gridView.stopEditMode();
    }
}
