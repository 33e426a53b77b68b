/*
 * Gives the current time as whole Unix seconds; integer division drops the milliseconds.
 */
package com.ellerix.common.utils;

public final class DateTools {

    private DateTools() {
    }

    /**
     * Seconds since the epoch.
     */
    public static long unixTimestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
