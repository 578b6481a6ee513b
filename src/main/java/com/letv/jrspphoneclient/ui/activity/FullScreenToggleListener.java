/*
 * Switches PlayActivityFroWebView between full-screen landscape and windowed portrait whenever the
 * player's toggle fires.
 */
package com.letv.jrspphoneclient.ui.activity;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.letv.jrspphoneclient.view.ToggleListener;

class FullScreenToggleListener implements ToggleListener {
        final PlayActivityFroWebView playActivity;

        FullScreenToggleListener(PlayActivityFroWebView playActivity) {
            this.playActivity = playActivity;
        }

        @Override
        public void onToggled(boolean isFullScreen) {
            // Full screen sets the window's FLAG_FULLSCREEN, hiding the status bar, and locks
            // landscape. Leaving it clears the flag and locks portrait, so in neither state does
            // the screen follow the device's rotation.
            if (isFullScreen) {
                playActivity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playActivity
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                playActivity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playActivity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
