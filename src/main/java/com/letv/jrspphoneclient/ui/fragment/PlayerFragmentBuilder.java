/*
 * Fluent builder that packs a video id, a start position and a player mode into a Bundle and
 * attaches the bundle to a new VideoPlayerFragment. A vid is required; seekTo defaults to 0 and
 * the mode to NORMAL. VideoPlayerFragment.onViewCreated reads the values back under the key
 * constants below.
 */
package com.letv.jrspphoneclient.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

/**
 * 设置播放的参数
 */
public class PlayerFragmentBuilder {
    public static final String KEY_VID = "vid";
    public static final String KEY_SEEK_TO = "seek_to";
    public static final String KEY_TYPE = "type";
    // 字段：fragment的类名称
    public static final String FRAGMENT_CLASS_NAME = VideoPlayerFragment.class.getName();
    // 视频id
    private String vid;
    // 起始播放位置
    private int seekTo = 0;
    // 播放器的模式
    public PlayerMode playerMode = PlayerMode.NORMAL;
    private Context context;

    /**
     * Private, so every instance comes from create().
     */
    private PlayerFragmentBuilder(Context context) {
        this.context = context;
    }

    public static PlayerFragmentBuilder create(Context context) {
        return new PlayerFragmentBuilder(context);
    }

    private Bundle buildArguments() {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_VID, vid);
        bundle.putInt(KEY_SEEK_TO, seekTo);
        bundle.putSerializable(KEY_TYPE, playerMode);

        return bundle;
    }

    public VideoPlayerFragment build() {

        // A null or empty vid fails here, before any fragment is created.
        if (TextUtils.isEmpty(vid)) {
            throw new IllegalArgumentException("vid cannot be empty, call setVid first.");
        }

        Bundle bundle = buildArguments();
        // Created by class name, so VideoPlayerFragment needs a public no-argument constructor;
        // for example, a vid with setSeekTo(5000) yields arguments vid, seek_to 5000 and type
        // NORMAL.
        VideoPlayerFragment playerFragment = (VideoPlayerFragment) Fragment.instantiate(context,
                FRAGMENT_CLASS_NAME);
        playerFragment.setArguments(bundle);

        return playerFragment;
    }

    public PlayerFragmentBuilder setSeekTo(int seekTo) {
        this.seekTo = seekTo;
        return this;
    }

    public PlayerFragmentBuilder setPlayerMode(PlayerMode playerMode) {
        this.playerMode = playerMode;
        return this;
    }

    public PlayerFragmentBuilder setVid(String vid) {
        this.vid = vid;
        return this;
    }
}
