/*
 * Opens and closes MainActivity's menu panel from one toggle view, using the view's selected state
 * as the open flag and turning indicatorView to match. Each click reads the state, acts on it,
 * then flips it.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.letv.jrspphoneclient.R;

class MainChannelPanelToggleListener implements View.OnClickListener {
    final MainActivity mainActivity;
    
    MainChannelPanelToggleListener(MainActivity activity) {
        super();
        mainActivity = activity;
    }
    
    /**
     * Selected means the menu panel is shown. Opening it also broadcasts stop_player, so list
     * pages release their player.
     */
    @Override
    public void onClick(View v) {
        boolean selected = v.isSelected();
        if (selected) {
            // Closing animates the indicator back to 0; opening animates it to 179.
            mainActivity.indicatorView.rotateTo(0, true);
            mainActivity.menuPanel.hide();
        } else {
            mainActivity.indicatorView.rotateTo(179, true);
            // A local broadcast reaches only receivers in this app's process, and it is sent
            // before the panel shows.
            Intent i = new Intent(mainActivity.getString(R.string.stop_player));
            LocalBroadcastManager.getInstance(mainActivity).
                sendBroadcast(i);
            mainActivity.menuPanel.show();
        }
        
        // Flipped last so the check above sees the state from before this click.
        v.setSelected(!v.isSelected());
    }
}
