package com.minlukj.mediaplaylib;

/**
 * Replacement for mediaplaylib's MediaPlayerUtils (not served by the registry): the app only
 * declares a field of this type, so it has no members.
 */
public class MediaPlayerUtils {
}
