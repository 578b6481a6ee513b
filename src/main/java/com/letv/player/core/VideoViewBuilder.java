/*
 * Factory for video views by stream type: getInstants hands out one lazily created builder, and
 * build maps each Type to its own implementation, returned as MediaControl.
 */
package com.letv.player.core;

import android.content.Context;

import com.letv.player.core.Interface.MediaControl;
import com.letv.player.core.videoview.VideoViewH264m3u8;
import com.letv.player.core.videoview.VideoViewH264mp4;
import com.letv.player.core.videoview.VideoViewH265flv;
import com.letv.player.core.videoview.VideoViewTV;

public class VideoViewBuilder 
{
	private static VideoViewBuilder mVideoViewBuilder;
	
	/**
	 * Synchronized so concurrent first calls still create only one instance.
	 */
	public static synchronized VideoViewBuilder getInstants()
	{
		if(mVideoViewBuilder==null)
		{
			mVideoViewBuilder = new VideoViewBuilder();
		}
		return mVideoViewBuilder;	
	}
	
	public MediaControl build(Context context,Type type)
	{
		MediaControl mVideoView = null;
		switch (type) {
		case MOBILE_H264_MP4:
			mVideoView = new VideoViewH264mp4(context);
			break;
		case	MOBILE_H264_M3U8:
			mVideoView = new VideoViewH264m3u8(context);
			break;
		case MODILE_H265_FLV:
			mVideoView = new VideoViewH265flv(context);
			break;
		case TV:
			mVideoView = new VideoViewTV(context);
			break;
		// A null type throws NullPointerException at the switch; every current constant has a
		// case, so null comes back only for a constant without one.
		default:
			break;
		}
		
		return 	mVideoView;
	}
	
	
	public enum Type{
		TV,
		MOBILE_H264_MP4,
		MOBILE_H264_M3U8,
		MODILE_H265_FLV;
	};
	
}
