package com.zaltevio.embroidery.entity;

/**
 * A played video; DetailActivity only declares a list of them, so it has no members.
 */
public class VideoBean {
}
