/*
 * Service call result built through static factories. success takes optional data with the message
 * "success", and each failed overload funnels into failed(code, msg), taking its defaults from
 * CodeConstantsEnum. Callers either test isSuccess or call notError, which turns any non-success
 * response into a ResponseBodyException for the code above them.
 */
package com.ellerix.common.domain.response;

import com.ellerix.common.constants.CodeConstantsEnum;
import com.ellerix.common.exception.ResponseBodyException;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Result of a service call: code "200" is a success; failures carry no data.
 */
@Data
@NoArgsConstructor
public class ObjectResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only this exact string counts as success; any other code, null included, is a failure in
     * isSuccess.
     */
    private static final String SUCCESS_CODE = "200";

    private String code;

    private String msg;

    private T data;

    public ObjectResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> ObjectResponse<T> success() {
        return success(null);
    }

    public static <T> ObjectResponse<T> success(T data) {
        return new ObjectResponse<>(SUCCESS_CODE, "success", data);
    }

    public static <T> ObjectResponse<T> failed() {
        // With no arguments the failure is code "500" with the ERROR message.
        return failed(CodeConstantsEnum.ERROR);
    }

    public static <T> ObjectResponse<T> failed(String code) {
        // The message stays null, so notError(response) on this result would throw with a null
        // message.
        return failed(code, null);
    }

    public static <T> ObjectResponse<T> failed(String code, String msg) {
        return new ObjectResponse<>(code, msg, null);
    }

    public static <T> ObjectResponse<T> failed(CodeConstantsEnum codeEnum) {
        return failed(codeEnum.getCode(), codeEnum.getMsg());
    }

    /**
     * null data gives a "404" failure; anything else, an empty list included, a success.
     */
    public static <T> ObjectResponse<T> returnNotFoundIfNull(T data) {
        return data == null ? failed(CodeConstantsEnum.ERROR_404) : success(data);
    }

    public static boolean isSuccess(ObjectResponse<?> response) {
        // A null response or a null code is a failure; comparing from the constant avoids a
        // NullPointerException when the code is null.
        return response != null && SUCCESS_CODE.equals(response.getCode());
    }

    /**
     * Throws ResponseBodyException with the response's code and message unless it is a success.
     */
    public static void notError(ObjectResponse<?> response) {
        notError(response, response == null ? null : response.getMsg());
    }

    public static void notError(ObjectResponse<?> response, String msg) {
        if (!isSuccess(response)) {
            // A null response or a missing code falls back to "500", so the exception always
            // carries a code. For example, failed("2006", "m") passed to notError throws code
            // "2006" with message "m".
            String code = response == null || response.getCode() == null
                    ? CodeConstantsEnum.ERROR.getCode() : response.getCode();
            throw new ResponseBodyException(code, msg);
        }
    }
}
