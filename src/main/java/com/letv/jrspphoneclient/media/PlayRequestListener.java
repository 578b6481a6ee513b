/*
 * Receives a vid and position when a prepared video is double-tapped.
 */
package com.letv.jrspphoneclient.media;

import com.letv.jrspphoneclient.ui.fragment.PlayerMode;

public abstract interface PlayRequestListener {
    public abstract void requestPlay(String vid, int playBackPosition, PlayerMode playMode);
}
