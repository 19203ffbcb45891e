package com.anythink.core.api;

/**
 * Stand-in for TopOn's ad info (not rebuilt): no ad is ever shown, so it carries nothing.
 */
public class ATAdInfo {
}
