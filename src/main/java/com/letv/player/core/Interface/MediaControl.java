/*
 * Contract for video views: adds source setup, stopping, seeking shortcuts and registration of
 * MediaPlayer event listeners plus a state-change listener. VideoViewBuilder returns
 * implementations of it, and getView gives the View to place in a layout.
 */
package com.letv.player.core.Interface;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import java.util.Map;

/**
 * Because it extends MediaController.MediaPlayerControl, an implementation can be handed to a
 * platform MediaController directly as its player.
 */
public interface MediaControl extends MediaController.MediaPlayerControl{

	// 设置媒体控制器
	public void setMediaController(MediaController controller);
	// 停止播放
	public void stopPlayback();
	// 设置视频源
	public void setVideoPath(String path);
	public void setVideoPath(String path, Map<String, String> headers);
	// 回退
	public void rewind();
	// 前进
	public void forward();
	public void adjust(int flag);
	// 准备完成事件
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l);
	//媒体结束事件
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l);
	// 缓冲更新事件
	public void setOnBufferingUpdateListener(
			MediaPlayer.OnBufferingUpdateListener l);
	// 拖动完成事件
	public void setOnSeekCompleteListener(
			MediaPlayer.OnSeekCompleteListener l);
	// 错误事件
	public void setOnErrorListener(MediaPlayer.OnErrorListener l);
	// 信息事件
	public void setOnInfoListener(MediaPlayer.OnInfoListener l);
	// 视频大小改变事件
	public void setOnVideoSizeChangedListener(
			MediaPlayer.OnVideoSizeChangedListener l);
	// 设置播放状态事件监听
	public void setVideoViewStateChangeListener(OnVideoViewStateChangeListener l);
	//获得视图
	public View getView();
}
