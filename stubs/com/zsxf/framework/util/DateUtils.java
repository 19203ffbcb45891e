package com.zsxf.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Replacement for the framework's DateUtils (com.zsxf.framework, not served).
 */
public class DateUtils {

    /**
     * The date the text gives in the pattern, or null where it gives none.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
