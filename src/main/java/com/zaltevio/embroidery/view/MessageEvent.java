package com.zaltevio.embroidery.view;

/**
 * Posted on the EventBus when a playback speed is chosen; the message is the speed.
 */
public class MessageEvent {
    private final float message;

    public MessageEvent(float message) {
        this.message = message;
    }

    public float getMessage() {
        return message;
    }
}
