/*
 * Full-screen player. onViewCreated reads the vid, start position and mode from the arguments set
 * by PlayerFragmentBuilder, builds a FullScreenPlayerController in the layout's container and
 * starts playing. Each way out of full screen ends in returnToDetail. That method stops the
 * player, forces portrait, removes the fragment and broadcasts the position back to the list page.
 * onPause and onResume suspend and restore playback through the wasPaused and wasPlaying flags.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.letv.jrspphoneclient.R;
import com.letv.jrspphoneclient.media.FullScreenPlayerController;
import com.letv.jrspphoneclient.media.PlayCallback;
import com.letv.jrspphoneclient.util.LogUtil;

public class VideoPlayerFragment extends Fragment implements PlayCallback {
    // 播放控制器
    private FullScreenPlayerController playerHelper;
    private String videoId;
    // 播放器模式
    private PlayerMode playerMode = PlayerMode.NORMAL;

    /**
     * wasPaused is set in onPause and cleared in onResume, so restore runs once per pause;
     * wasPlaying holds what suspend returned.
     */
    private boolean wasPaused = false;
    private boolean wasPlaying = false;

    public void toggleFullScreen() {
        // For example, a player at 42000 ms that is playing gives returnToDetail(42000, true); a
        // paused player gives false.
        this.returnToDetail(playerHelper.getCurrentPosition(), !playerHelper.isPaused());
    }

    @Override
    public void onPlayRequest(int seekTo, boolean startImmediately) {
        // The controller's own play request also leaves full screen, at the position the
        // controller supplies.
        returnToDetail(seekTo, startImmediately);
    }

    public void playVideo(String vid, int seekTo) {
        // The current video is stopped before the new vid starts at seekTo.
        playerHelper.stopPlayback();
        playerHelper.play(vid, 0, seekTo, this);
    }

    public void exitFullScreen(boolean startImmediately) {
        returnToDetail(playerHelper.getCurrentPosition(), startImmediately);
    }

    public void pausePlayer() {
        playerHelper.pause();
    }

    public void returnToDetail(int seekTo, boolean startImmediately) {
        // Does nothing once the fragment is detached, since the activity is needed for the
        // orientation, the transaction and the broadcast.
        if (getActivity() != null) {
            playerHelper.stopPlayback();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // commit is asynchronous, so the view is still attached, and its handler still usable,
            // on the lines below.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            // The action is the fullscreen_player string, the one
            // MainFragment.FullScreenCallbackReceiver listens for; the extras carry the position,
            // the video and whether to start at once.
            Intent intent = new Intent(getActivity().getString(R.string.fullscreen_player));
            intent.putExtra("seek_to", seekTo);
            intent.putExtra("video", playerHelper.getVideo());
            intent.putExtra("startImmediately", startImmediately);
            // Sent 200 ms later through the activity context, so the broadcast does not depend on
            // this fragment staying attached.
            getView().getHandler().postDelayed(new BroadcastSendRunnable(this, getActivity(), intent), 200L);
        }
    }

    public void releasePlayer() {
        playerHelper.release();
    }

    /**
     * Holds the player still while a confirm dialog is up; the position is kept for the way back.
     */
    public void stopPlayer() {
        playerHelper.pause();
    }

    /**
     * false leaves full screen and plays on in the row from the current position; true plays on
     * here.
     */
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            playerHelper.resumePlayer();
        } else {
            exitFullScreen(true);
        }
    }

    /**
     * Leaves full screen without playing on: the row keeps the position and a tap resumes there.
     */
    public void finishPlayer() {
        exitFullScreen(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.error(getTag(), "onCreateView");
        return inflater.inflate(R.layout.full_screen_player, container, false);
    }

    @Override
    public void onPause() {
        wasPaused = true;
        // suspend reports whether the player was playing, so onResume restarts only a video that
        // was running.
        wasPlaying = playerHelper.suspend();
        LogUtil.error(getTag(), "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPaused) {
            playerHelper.restore(wasPlaying);
            wasPaused = false;
        }
        LogUtil.error(getTag(), "onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.error(getTag(), "onViewCreated");
        // Arguments come from PlayerFragmentBuilder; playerHelper is created only here, so every
        // method that uses it needs the view to exist first.
        videoId = getArguments().getString(PlayerFragmentBuilder.KEY_VID);
        int seekTo = getArguments().getInt(PlayerFragmentBuilder.KEY_SEEK_TO, 0);
        playerMode = (PlayerMode) getArguments().getSerializable(PlayerFragmentBuilder.KEY_TYPE);
        playerHelper = new FullScreenPlayerController(getActivity(),
                (RelativeLayout) view.findViewById(R.id.full_player_container), playerMode);
        // Playback starts as soon as the view exists, at the seek_to position, with this fragment
        // as the callback.
        playerHelper.play(videoId, 0, seekTo, this);
        super.onViewCreated(view, savedInstanceState);
    }
}
