/*
 * Stored as a Serializable in the player fragment's arguments under
 * PlayerFragmentBuilder.KEY_TYPE.
 */
package com.letv.jrspphoneclient.ui.fragment;

/**
 * 播放模式：普通、推送消息
 */
public enum PlayerMode {
    NORMAL, PUSH
}
