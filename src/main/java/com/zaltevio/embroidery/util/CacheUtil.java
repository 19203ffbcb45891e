package com.zaltevio.embroidery.util;

import android.content.Context;

import java.io.File;

public class CacheUtil {

    /**
     * Deletes everything in the internal cache and, where there is one, the external cache.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
