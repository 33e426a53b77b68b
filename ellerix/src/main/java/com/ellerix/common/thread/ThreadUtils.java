package com.ellerix.common.thread;

/**
 * Wrapping of tasks handed to executors.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * A Runnable that runs the given task as it is.
     */
    public static Runnable wrapTrace(Runnable runnable) {
        return runnable::run;
    }
}
