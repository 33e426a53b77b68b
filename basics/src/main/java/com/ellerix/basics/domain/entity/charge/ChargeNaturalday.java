/*
 * Maps one row of the ice_charge_naturalday table to a MyBatis-Plus entity holding a car park's
 * charging rule: billing methods, free time, holiday charging flags, cap settings with a separate
 * cap for large vehicles, and audit fields. The id goes through @TableId and every other field
 * through @TableField. Column names are wrapped in backquotes so MySQL reads them as quoted
 * identifiers, which keeps names such as status from clashing with keywords.
 */
package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields; with no final
 * fields its required-args constructor takes no arguments, which MyBatis-Plus uses to build rows.
 * Every field is a boxed type, so a NULL column stays null, and unboxing a flag such as
 * isFreetimeOnce or billmethod without a null check throws NullPointerException.
 */
@Data
@TableName(value = "`ice_charge_naturalday`")
public class ChargeNaturalday implements Serializable {
    /**
     * ID
     */
    @TableId(value = "`id`")
    protected Integer id;

    /**
     * 收费类型编码
     */
    @TableField(value = "`billtypecode`")
    protected String billtypecode;

    /**
     * 收费类型名称
     */
    @TableField(value = "`billtypename`")
    protected String billtypename;

    /**
     * 车场ID
     */
    @TableField(value = "`park_id`")
    protected Long parkId;

    /**
     * 收费方式
     */
    @TableField(value = "`billmethod`")
    protected Integer billmethod;

    /**
     * 非工作时间计费方式
     */
    @TableField(value = "`nowork_billmethod`")
    protected Integer noworkBillmethod;

    /**
     * 是否计收节假日费用
     */
    @TableField(value = "`isspecialdaycharge`")
    protected Integer isspecialdaycharge;

    /**
     * 计收的节假日类型
     */
    @TableField(value = "`specialdaytype`")
    protected Integer specialdaytype;

    /**
     * 免费时长
     */
    @TableField(value = "`freetime`")
    protected Integer freetime;

    /**
     * 封顶设置
     */
    @TableField(value = "`daynightmaxfeeusing`")
    protected Integer daynightmaxfeeusing;

    /**
     * 绝对封顶值
     */
    @TableField(value = "`daynightmaxfee`")
    protected Float daynightmaxfee;

    /**
     * 状态
     */
    @TableField(value = "`status`")
    protected Integer status;

    /**
     * 备注
     */
    @TableField(value = "`remark`")
    protected String remark;

    /**
     * 新增人
     */
    @TableField(value = "`adder`")
    protected String adder;

    /**
     * 新增时间
     */
    @TableField(value = "`addtime`")
    protected Date addtime;

    /**
     * 修改人
     */
    @TableField(value = "`update_user`")
    protected String updateUser;

    /**
     * 更新时间
     */
    @TableField(value = "`update_time`")
    protected Date updateTime;

    /**
     * 大车绝对封顶值
     */
    @TableField(value = "`daynightmaxfee_big`")
    protected Float daynightmaxfeeBig;

    /**
     * 是否启用大/小车封顶设置
     */
    @TableField(value = "`is_smallbigcar_set`")
    protected Integer isSmallbigcarSet;

    /**
     * 最大封顶类型
     */
    @TableField(value = "`maxfeetype`")
    protected Integer maxFeeType;

    /**
     * 统计类型
     */
    @TableField(value = "`counttype`")
    protected Integer countType;

    /**
     * 是否仅首次免费
     */
    @TableField(value = "`is_freetime_once`")
    protected Integer isFreetimeOnce;
}
