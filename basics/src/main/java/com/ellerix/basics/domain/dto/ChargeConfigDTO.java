package com.ellerix.basics.domain.dto;

import lombok.Data;

@Data
public class ChargeConfigDTO {
    /**
     * All fields are boxed types, so any setting not supplied stays null.
     */
    private Integer billId;
    // 免费时长(分钟)
    private Integer freeTime;
    // 仅首免
    private Integer isFreetimeOnce;
    // '是否开启昼夜最大收费金额 1启用，0禁用'
    private Integer daynightmaxfeeusing;
    // '昼夜送到取到类型 （1：昼夜收费 2、非昼夜收费）'
    private Integer maxFeeType;
    // '昼夜最大收费金额'
    private Float daynightmaxfee;
    // 计算周期
    private Integer countType;

}
