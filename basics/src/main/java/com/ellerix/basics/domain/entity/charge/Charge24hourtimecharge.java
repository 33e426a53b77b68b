package com.ellerix.basics.domain.entity.charge;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * (CHARGE24HOURTIMECHARGE)实体类
 */
@Data
@TableName("`ice_charge_24hourtimecharge`")
public class Charge24hourtimecharge implements Serializable {

    /**
     * 收费说明id
     */
    @TableId("`id`")
    protected Integer id;
    /**
     * 计费方案code
     */
    @TableField("`billtypecode`")
    protected String billtypecode;
    /**
     * 计费方案名称
     */
    @TableField("`billtypename`")
    protected String billtypename;
    /**
     * 车场标识
     */
    @TableField("`park_id`")
    protected Long parkId;
    /**
     * 计费方式：0:120内，24小时内按日计费 1: 1跨天算1天 2:过夜算1天
     */
    @TableField("`billmethod`")
    protected Integer billmethod;
    /**
     * 免费时长
     */
    @TableField("`freetime`")
    protected Integer freetime;
    /**
     * 是否使用昼夜最高金额（0不使用 1使用）
     */
    @TableField("`daynightmaxfeeusing`")
    protected Integer daynightmaxfeeusing;
    /**
     * 日夜最高金额
     */
    @TableField("`daynightmaxfee`")
    protected Float daynightmaxfee;
    /**
     * 状态(1启用 0不启用)
     */
    @TableField("`status`")
    protected Integer status;
    /**
     * 备注
     */
    @TableField("`remark`")
    protected String remark;
    /**
     * 增加计费方案的用户名
     */
    @TableField("`adder`")
    protected String adder;
    /**
     * 增加计费方案的时间
     */
    @TableField("`addtime`")
    protected Date addtime;
    /**
     * 修改人用户名
     */
    @TableField("`update_user`")
    protected String updateUser;
    /**
     * 修改时间
     */
    @TableField("`update_time`")
    protected Date updateTime;
    /**
     * 大车最高日夜金额
     */
    @TableField("`daynightmaxfee_big`")
    protected Float daynightmaxfeeBig;
    /**
     * 大小车是否分别设置(0不是  1是)
     */
    @TableField("`is_smallbigcar_set`")
    protected Integer isSmallbigcarSet;
    /**
     * 封顶类型(0昼夜封顶 1全天封顶)
     */
    @TableField("`maxfeetype`")
    protected Integer maxFeeType;
    /**
     * 计算天数方式(0昼封顶 1昼夜)
     */
    @TableField("`counttype`")
    protected Integer countType;
    /**
     * 免费时长只是免费时长(0否 1是)
     */
    @TableField("`is_freetime_once`")
    protected Integer isFreetimeOnce;

}
