package com.anythink.core.api;

/**
 * Stand-in for TopOn's ad error (not rebuilt): the app reads nothing from it.
 */
public class AdError {

    public AdError(String desc) {
    }
}
