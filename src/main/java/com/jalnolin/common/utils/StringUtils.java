/*
 * Checks whether a string is empty, accepting null.
 */
package com.jalnolin.common.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        // A string of only whitespace counts as not empty.
        return text == null || text.length() == 0;
    }
}
