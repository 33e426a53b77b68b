/*
 * Unchecked exception that keeps a response code beside its message, as thrown by
 * ObjectResponse.notError.
 */
package com.ellerix.common.exception;

import lombok.Getter;

/**
 * Unchecked failure carrying a response code.
 */
@Getter
public class ResponseBodyException extends RuntimeException {

    private final String code;

    public ResponseBodyException(String code, String message) {
        super(message);
        this.code = code;
    }
}
