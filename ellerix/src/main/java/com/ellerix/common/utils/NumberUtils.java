/*
 * Unboxes Integer values to int, turning null into zero or a caller-given default.
 */
package com.ellerix.common.utils;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * The value, or 0 when null.
     */
    public static int toPrimitive(Integer value) {
        return toPrimitive(value, 0);
    }

    public static int toPrimitive(Integer value, int defaultValue) {
        // A null value returns defaultValue instead of throwing NullPointerException, so (null, 5)
        // gives 5.
        return value == null ? defaultValue : value;
    }
}
