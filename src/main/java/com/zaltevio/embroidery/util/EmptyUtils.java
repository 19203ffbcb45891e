package com.zaltevio.embroidery.util;

/**
 * The app's name for the framework's EmptyUtils, which serves both.
 */
public class EmptyUtils extends com.zsxf.framework.util.EmptyUtils {
}
