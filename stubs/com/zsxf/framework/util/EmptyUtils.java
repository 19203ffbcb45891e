package com.zsxf.framework.util;

/**
 * Replacement for the framework's EmptyUtils (com.zsxf.framework, not served): null or empty text
 * is empty.
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
