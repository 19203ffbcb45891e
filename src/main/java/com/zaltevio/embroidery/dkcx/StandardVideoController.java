package com.zaltevio.embroidery.dkcx;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltevio.embroidery.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's player controls: the standard ones and a speed choice; each tap on it picks the next
 * speed and posts it as a MessageEvent for the screen to apply.
 */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
    private int speedIndex = 0;

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    public void addDefaultControlComponent(String title, boolean isLive) {
        super.addDefaultControlComponent(title, isLive);
        TextView speed = new TextView(getContext());
        speed.setText("倍速");
        speed.setTextColor(Color.WHITE);
        speed.setPadding(24, 24, 24, 24);
        speed.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            speed.setText(SPEEDS[speedIndex] + "X");
            EventBus.getDefault().post(new MessageEvent(SPEEDS[speedIndex]));
        });
        addView(speed, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }
}
