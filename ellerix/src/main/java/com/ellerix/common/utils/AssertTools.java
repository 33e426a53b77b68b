/*
 * Static precondition check that turns a null value into a ResponseBodyException carrying the
 * caller's code and message.
 */
package com.ellerix.common.utils;

import com.ellerix.common.exception.ResponseBodyException;

public final class AssertTools {

    private AssertTools() {
    }

    /**
     * Throws ResponseBodyException(code, msg) when obj is null.
     */
    public static void notNull(Object obj, String code, String msg) {
        if (obj == null) {
            throw new ResponseBodyException(code, msg);
        }
    }
}
