/*
 * Maps one row of the ice_charge_daynight table through MyBatis-Plus to a parking lot's day/night
 * billing rule, with Lombok generating the accessors. Day and night each carry their own billing
 * method, a start time in HHmm form, and an optional fee cap, and a combined day-plus-night cap is
 * added on top. The code stores integer flags and codes such as maxFeeType and countType as plain
 * numbers, so the meanings listed in the field comments are enforced only by whatever reads them.
 * Deletion is a status flag on the row rather than a removed row.
 */
package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@TableName(value="`ice_charge_daynight`")
@Data
@EqualsAndHashCode(callSuper = false)
public class ChargeDaynight implements Serializable {

    @TableId(value = "`id`")
    protected Integer id;

    /**
     * 计费类型代码，一般为数字，例如1、2、6、7
     */
    @TableField(value = "`billtypecode`")
    protected String billtypecode;

    /**
     * 计费类型名称
     */
    @TableField(value = "`billtypename`")
    protected String billtypename;

    /**
     * 停车场ID
     */
    @TableField(value = "`park_id`")
    protected Long parkId;

    /**
     * 白天计费方式，1按时计费，2一口价
     */
    @TableField(value = "`billmethodday`")
    protected Integer billmethodday;

    /**
     * 夜间计费方式，1按时计费，2一口价
     */
    @TableField(value = "`billmethodnight`")
    protected Integer billmethodnight;

    /**
     * 节假日是否启用特殊收费规则：0、否，1、是
     */
    @TableField(value = "`isspecialdaycharge`")
    protected Integer isspecialdaycharge;

    /**
     * 节假日类型：0法定节假日，1双休日，2星期数，3月-日，4其它节假日 。默认为0
     */
    @TableField(value = "`specialdaytype`")
    protected Integer specialdaytype;

    /**
     * 是否免费时长 格式mm
     */
    @TableField(value = "`freetime`")
    protected Integer freetime;

    /**
     * 是否启用白夜分开计费模式的日夜最高封顶模式 0、否 1、是（启用日+夜最高封顶模式）
     */
    @TableField(value = "`daynightmaxfeeusing`")
    protected Integer daynightmaxfeeusing;

    /**
     * 日夜最高封顶费用
     */
    @TableField(value = "`daynightmaxfee`")
    protected Float daynightmaxfee;

    /**
     * 一天开始时间 格式 HHmm 例如 日间开始时间为 0800，夜间开始时间为 1800
     */
    @TableField(value = "`daybegin`")
    protected Integer daybegin;

    /**
     * 晚上开始时间
     */
    @TableField(value = "`nightbegin`")
    protected Integer nightbegin;

    /**
     * 是否启用日间最高封顶  0否，1是
     */
    @TableField(value = "`daymaxfeeusing`")
    protected Integer daymaxfeeusing;

    /**
     * 日间封顶费用
     */
    @TableField(value = "`daymaxfee`")
    protected Float daymaxfee;

    /**
     * 是否启用夜间最高封顶 0否，1是
     */
    @TableField(value = "`nightmaxfeeusing`")
    protected Integer nightmaxfeeusing;

    /**
     * 夜间封顶费用
     */
    @TableField(value = "`nightmaxfee`")
    protected Float nightmaxfee;

    /**
     * 删除状态 0：未删除 1：已删除
     */
    @TableField(value = "`status`")
    protected Integer status;

    /**
     * 备注
     */
    @TableField(value = "`remark`")
    protected String remark;

    /**
     * 添加人
     */
    @TableField(value = "`adder`")
    protected String adder;

    /**
     * 添加时间
     */
    @TableField(value = "`addtime`")
    protected Date addtime;

    /**
     * 修改人
     */
    @TableField(value = "`update_user`")
    protected String updateUser;

    /**
     * 修改时间
     */
    @TableField(value = "`update_time`")
    protected Date updateTime;

    /**
     * 日夜最高封顶费用
     */
    @TableField(value = "`daynightmaxfee_big`")
    protected Float daynightmaxfeeBig;

    /**
     * 日间封顶费用
     */
    @TableField(value = "`daymaxfee_big`")
    protected Float daymaxfeeBig;

    /**
     * 夜间封顶费用
     */
    @TableField(value = "`nightmaxfee_big`")
    protected Float nightmaxfeeBig;

    /**
     * 是否区分大车小车：0、否，1、是
     */
    @TableField(value = "`is_smallbigcar_set`")
    protected Integer isSmallbigcarSet;

    /**
     * 最高封顶规则：
     * 1、全部提供，优先使用（日+夜，日间，夜间）
     * 2、日+夜，优先使用
     * 3、日间+夜间，优先使用
     * 4、最先达到，优先终止使用
     * 5、不限
     */
    @TableField(value = "`maxfeetype`")
    protected Integer maxFeeType;

    /**
     * 最高封顶统计规则：
     * 1、按自然天
     * 2、按时间区段
     */
    @TableField(value = "`counttype`")
    protected Integer countType;

    /**
     * 是否仅日间或夜间某一时间段免费时长：0、否，1、是
     */
    @TableField(value = "`is_freetime_once`")
    protected Integer isFreetimeOnce;

}
