package com.zaltevio.embroidery.ui.bean;

import android.graphics.Bitmap;

/**
 * A picture of the atlas: its bitmap and the address it was read from.
 */
public class HeadPortraitBean {
    private final Bitmap bitmap;
    private final String coverImage;

    public HeadPortraitBean(Bitmap bitmap, String coverImage) {
        this.bitmap = bitmap;
        this.coverImage = coverImage;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
