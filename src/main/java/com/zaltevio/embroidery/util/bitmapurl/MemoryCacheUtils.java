/*
 * Keeps bitmaps in one static LRU cache keyed by image URL, with its limit counted in bytes.
 */
package com.zaltevio.embroidery.util.bitmapurl;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCacheUtils {
	private static LruCache<String, Bitmap> mMemoryCache;
	public MemoryCacheUtils() {
		// 返回给定值，这是一个粗略的近似，Java的内存用于应用程序运行的。
		long maxMemory = Runtime.getRuntime().maxMemory() / 8;
		// The cap is an eighth of the max heap, so 256 MB gives 32 MB. Each construction replaces
		// the static cache, and the static getter needs one construction first.
		mMemoryCache = new LruCache<String, Bitmap>((int) maxMemory) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// 返回指定的图像中使用内存的大小
				return value.getByteCount();
			}
		};
	}
	/**
	 * 从内存读图片
	 */
	public static Bitmap getBitmapFromMemory(String imageUrl) {
		return mMemoryCache.get(imageUrl);
	}
    // 保存图片到内存中
	public void setBitmapToMemory(String imageUrl, Bitmap bitmap) {
		mMemoryCache.put(imageUrl, bitmap);
	}
}
