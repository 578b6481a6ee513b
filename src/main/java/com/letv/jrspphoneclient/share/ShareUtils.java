/*
 * Static helpers for sharing: loading an image through the shared ImageLoader, turning a bitmap
 * into square JPEG bytes, and reading a stream fully into memory.
 */
package com.letv.jrspphoneclient.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ShareUtils {

	/**
	 * loadImage
	 * 
	 * @param url
	 * @param channel
	 * @param listener
	 */
	public static void loadImage(String url, final ShareChannel channel,
			final ImageLoadingListener listener) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.loadImage(url, listener);
	}

	/**
	 * 压缩Bitmap, 同时裁剪成以较短边为边长的正方形
	 * 
	 * @param bitmap
	 *            - 需要压缩的bitmap
	 * @param needRecycle
	 *            - 是否回收原bitmap
	 * @return byte[] - 压缩后的bitmap
	 */
	public static byte[] compressBitmap(Bitmap bitmap, boolean needRecycle) {

		int w = 0, h = 0;
		// 获得图片的宽高.
		if (bitmap.getHeight() > bitmap.getWidth()) {
			w = bitmap.getWidth();
			h = bitmap.getWidth();
		} else {
			w = bitmap.getHeight();
			h = bitmap.getHeight();
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bmp);
		// The source and destination rects match, so this copies the top-left w by h area unscaled
		// and drops the rest.
		canvas.drawBitmap(bitmap, new Rect(0, 0, w, h), new Rect(0, 0, w,
				h), null);
		if (needRecycle) {
			// 回收
			bitmap.recycle();
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// bmp is a separate bitmap, so recycling the source above does not affect it; 100 is the
		// highest JPEG quality.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		bmp.recycle();
		// 返回字节数组
		byte[] result = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			/* do nothing */
		}
		return result;

	}

	public static byte[] readStream(InputStream inputStream) {
		byte[] buffer = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int b;
			while ((b = inputStream.read()) != -1) {
				bos.write(b);
			}
			buffer = bos.toByteArray();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns null when reading throws, and the input stream is not closed here.
		return buffer;
	}
}
