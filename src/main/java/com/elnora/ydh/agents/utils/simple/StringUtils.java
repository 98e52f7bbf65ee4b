/*
 * Treats null and zero-length text alike; a string of only spaces counts as not empty.
 */
package com.elnora.ydh.agents.utils.simple;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
