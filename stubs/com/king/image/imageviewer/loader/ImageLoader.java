package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for ImageViewer's loader type (not served by the registry): draws a picture into a
 * view.
 */
public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, Object data);
}
