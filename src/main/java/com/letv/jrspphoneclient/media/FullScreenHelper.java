/*
 * Manages a BaseActivity's full-screen video player. It starts playback in, or sends new videos
 * to, the fragment held in full_screen_player_container. It also adjusts the action bar and window
 * flags when orientation changes, turns push-notification intents into play requests and shows
 * exit or cancel dialogs. Every lookup finds the fragment by the tag VideoPlayerFragment's simple
 * class name, which requestPlay assigns when it adds the fragment. A requested landscape
 * orientation is the sign that the player is showing.
 */
package com.letv.jrspphoneclient.media;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.data.Program;
import com.letv.jrspphoneclient.push.PushStatistics;
import com.letv.jrspphoneclient.ui.activity.BaseActivity;
import com.letv.jrspphoneclient.ui.fragment.PlayerFragmentBuilder;
import com.letv.jrspphoneclient.ui.fragment.PlayerMode;
import com.letv.jrspphoneclient.ui.fragment.VideoPlayerFragment;
import com.letv.jrspphoneclient.util.LogUtil;
import com.letv.jrspphoneclient.util.UiUtil;

public class FullScreenHelper implements PlayRequestListener {

    private BaseActivity activity;

    /**
     * Holds the last dialog shown by confirmExit or confirmCancel; both share it, so a new dialog
     * is built only when none is showing.
     */
    private AlertDialog dialog;

    public FullScreenHelper(BaseActivity act) {

        this.activity = act;
    }

    /**
     * True adds the no-limits and in-screen layout flags; false clears those two and
     * FLAG_FULLSCREEN as well.
     */
    private void setFullScreenFlags(boolean fullscreen) {

        if (fullscreen) {
            LogUtil.debug("full", "full");
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        } else {
            LogUtil.debug("full", "clear full");
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }

    public void toggleFullScreen() {

        VideoPlayerFragment fragment = (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(
                VideoPlayerFragment.class.getSimpleName());
        fragment.toggleFullScreen();
    }

    /**
     * Landscape hides the action bar and extends the layout over the screen, portrait undoes both,
     * and other orientation values change nothing.
     */
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getSupportActionBar().hide();
            setFullScreenFlags(true);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.getSupportActionBar().show();
            setFullScreenFlags(false);
        }
    }

    /**
     * Fails fast with NullPointerException when the activity layout lacks the container that
     * requestPlay replaces into.
     */
    public void checkContainer(Bundle savedInstanceState) {

        if (activity.findViewById(R.id.full_screen_player_container) == null) {
            throw new NullPointerException("must have an RelativeLayout that id is full_screen_player_container");
        }
    }

    @Override
    public void requestPlay(String vid, int position, PlayerMode playerMode) {

        // If the activity is not yet landscape, this switches orientation and puts a new fragment,
        // built with the id, start position and mode, into the container. If it is already
        // landscape, the fragment exists and only the video changes.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            VideoPlayerFragment fragment = PlayerFragmentBuilder.create(activity).setVid(vid).setSeekTo(position).setPlayerMode(playerMode)
                    .build();
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.full_screen_player_container, fragment, VideoPlayerFragment.class.getSimpleName()).commit();
        } else {
            VideoPlayerFragment fragment = (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.class.getSimpleName());
            fragment.playVideo(vid, position);
        }
    }

    public boolean handlePushIntent(Intent intent) {

        // Each Intent is handled once: the flag is set back to false before reporting, so a second
        // call with the same Intent returns false and plays nothing.
        if (intent.getBooleanExtra("from_push_notification", false)) {

            Bundle extras = intent.getExtras();
            intent.putExtra("from_push_notification", false);

            // Reads the Program under push_extra once for each report; playback then starts at
            // position 0 in PUSH mode.
            PushStatistics.reportStart("push", (Program) extras.getSerializable("push_extra"));
            PushStatistics.reportPushClick((Program) extras.getSerializable("push_extra"));
            requestPlay(extras.getString("push_vid"), 0, PlayerMode.PUSH);

            return true;
        }
        return false;
    }

    /**
     * Always returns true. Outside landscape it only shows a toast; in landscape, with no dialog
     * showing, it stops the player and shows a non-cancelable dialog whose two buttons
     * ConfirmDialogListener handles.
     */
    public boolean confirmExit() {

        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            UiUtil.showToastRes(R.string.player_exit_tip);
        } else if (dialog == null || !dialog.isShowing()) {
            VideoPlayerFragment fragment = (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.class.getSimpleName());
            fragment.stopPlayer();
            ConfirmDialogListener listener = new ConfirmDialogListener(this, fragment);
            dialog = new AlertDialog.Builder(activity).setTitle(R.string.player_dialog_title).setMessage(R.string.player_exit_confirm)
                    .setPositiveButton(R.string.exit_button_positive, listener).setNegativeButton(R.string.exit_button_negative, listener).setCancelable(false).show();
        }
        return true;
    }

    /**
     * Always returns true. It acts only in landscape with no dialog showing: it stops the player
     * and shows a non-cancelable dialog with just a negative button.
     */
    public boolean confirmCancel() {

        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (dialog == null || !dialog.isShowing()) {
                VideoPlayerFragment fragment = (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag(VideoPlayerFragment.class.getSimpleName());
                fragment.stopPlayer();
                CancelDialogListener listener = new CancelDialogListener(this, fragment);
                dialog = new AlertDialog.Builder(activity).setTitle(R.string.player_dialog_title).setMessage(R.string.player_cancel_confirm)
                        .setNegativeButton(R.string.exit_button_negative, listener).setCancelable(false).show();
            }
        }
        return true;
    }
}
