/*
 * Fixed failure codes with their messages. ObjectResponse.failed(enum) copies both into a
 * response, and notError falls back to ERROR's "500".
 */
package com.ellerix.common.constants;

import lombok.Getter;

/**
 * Failure codes carried by ObjectResponse.
 */
@Getter
public enum CodeConstantsEnum {

    ERROR_404("404", "数据不存在"),
    ERROR("500", "系统错误"),
    ERROR_2006("2006", "车场未开通电子支付");

    private final String code;

    private final String msg;

    CodeConstantsEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
