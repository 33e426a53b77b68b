package com.ellerix.cloudcenter.domain.enumeration;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Kinds of data queued for delivery to a park; serviceType is stored with each SendInfo.
 */
@Getter
@AllArgsConstructor
public enum DownServiceEnum {
    车场配置(1),
    区域信息和计费规则关联关系(2);

    private final Integer serviceType;
}
