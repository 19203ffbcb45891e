package com.zaltevio.embroidery.entity.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The player view of the video screens.
 */
public class VideoCacheView extends VideoView {

    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
