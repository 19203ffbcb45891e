/*
 * Keeps one random UUID per install in the private "device_id" preferences and creates it the
 * first time the factory is built. getInstance hands out one shared factory that holds this id.
 */
package com.zaltevio.embroidery.widget;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One id per install: made on first use and kept in the app's preferences.
 */
public class DeviceUuidFactory {
    /**
     * volatile, so that the unlocked first check in getInstance sees a fully built instance
     * created by another thread.
     */
    private static volatile DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        uuid = UUID.fromString(id);
    }

    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    // The factory is built with the application context, so the singleton keeps no
                    // activity alive.
                    instance = new DeviceUuidFactory(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
