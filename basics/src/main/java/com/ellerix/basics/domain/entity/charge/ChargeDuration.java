/*
 * Maps each row of the ice_charge_dyration table onto one Serializable object through MyBatis-Plus
 * annotations, while Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

@Data
@TableName("`ice_charge_dyration`")
public class ChargeDuration implements Serializable {


    /**
     * Primary key column, with the name quoted in backticks as every mapped column is.
     */
    @TableId("`id`")
    protected  Integer id;

    @TableField("`billtypecode`")
    protected  String billtypecode;

    /**
     * Boxed Integer fields can hold null when a column is SQL NULL.
     */
    @TableField("`isnaturaldayfee`")
    protected  Integer isnaturaldayfee;

    @TableField("`dayornightfeemark`")
    protected  Integer dayornightfeemark;

    /** 超时设置开始时间单位 */
    @TableField("`start_time_module`")
    protected  Integer startTimeModule;

    /** 超时设置结束时间单位 */
    @TableField("`end_time_module`")
    protected  Integer endTimeModule;

    /** 是否设置超时 */
    @TableField("`is_over_time_set`")
    protected  Integer isOverTimeSet;

    /** 默认超时间隔 */
    @TableField("`over_time`")
    protected  Integer overTime;
    /** 中间时长 */
    @TableField("`feespantime`")
    protected  Integer feespantime;

    /** 中间时长费率 */
    @TableField("`feespanrate`")
    protected  Float feespanrate;

    /** 超时时长费率 */
    @TableField("`feespanrate_big`")
    protected  Float feespanrateBig;

    /**
     * No-argument constructor for reflective instantiation before fields are set.
     */
    public ChargeDuration() {
    }
}
