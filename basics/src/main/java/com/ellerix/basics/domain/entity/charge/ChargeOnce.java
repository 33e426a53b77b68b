/*
 * MyBatis-Plus entity that maps one row of the ice_charge_once table to an object, one field per
 * column, with Lombok generating the accessors.
 */
package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

@Data
@TableName("`ice_charge_once`")
public class ChargeOnce implements Serializable {

    /**
     * Primary key column; the annotation sets no id type, so key generation follows MyBatis-Plus
     * defaults.
     */
    @TableId("`id`")
    protected Integer id;

    /**
     * Column names are backtick-quoted so the SQL uses them exactly as written.
     */
    @TableField("`billtypecode`")
    protected String billtypecode;

    @TableField("`isnaturaldayfee`")
    protected Integer isnaturaldayfee;

    @TableField("`dayornightfeemark`")
    protected Integer dayornightfeemark;

    @TableField("`isopenoncecharge`")
    protected Integer isopenoncecharge;

    /**
     * Boxed Float and Integer fields hold null when the column is null, so unboxing them needs a
     * null check.
     */
    @TableField("`oncechargefee`")
    protected Float oncechargefee;

    @TableField("`isopenother2`")
    protected Integer isopenother2;

    @TableField("`time_frame`")
    protected Integer timeFrame;

    @TableField("`time_frame_oncefee`")
    protected Float timeFrameOncefee;

    @TableField("`other_timeframe_oncefee`")
    protected Float otherTimeframeOncefee;

    @TableField("`isattachoption`")
    protected Integer isattachoption;

    @TableField("`over_time`")
    protected Integer overTime;

    @TableField("`add_overnight_fee`")
    protected Float addOvernightFee;

    /**
     * Each _big column matches a field above that has the same name without the suffix.
     */
    @TableField("`oncechargefee_big`")
    protected Float oncechargefeeBig;

    @TableField("`time_frame_oncefee_big`")
    protected Float timeFrameOncefeeBig;

    @TableField("`other_timeframe_oncefee_big`")
    protected Float otherTimeframeOncefeeBig;

    @TableField("`add_overnight_fee_big`")
    protected Float addOvernightFeeBig;

}
