package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player once published as com.dueeeke.videoplayer (not served by the registry): hands on to
 * the same player under its later package, xyz.doikki's VideoView.
 */
public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
