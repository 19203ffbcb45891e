/*
 * load sets the data, and imageLoader must be set before start, which calls it without a null
 * check; start never uses sharedElement.
 */
package com.king.image.imageviewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.king.image.imageviewer.loader.ImageLoader;

/**
 * Replacement for ImageViewer (not served by the registry): shows one picture full screen, drawn
 * by the given loader; a tap closes it.
 */
public class ImageViewer {
    private final Object data;
    private ImageLoader imageLoader;

    private ImageViewer(Object data) {
        this.data = data;
    }

    public static ImageViewer load(Object data) {
        return new ImageViewer(data);
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, View sharedElement) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        imageLoader.loadImage(activity, imageView, data);
        dialog.show();
    }
}
