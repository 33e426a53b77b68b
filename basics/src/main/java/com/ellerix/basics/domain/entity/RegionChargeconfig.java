package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 区域免费规则
 */
@Data
@TableName("ice_region_chargeconfig")
public class RegionChargeconfig implements Serializable {

    /**
     * 主键id
     */
    @TableId("`id`")
    protected Integer id;
    /**
     * 车场ID
     */
    @TableField("`park_id`")
    protected Long parkId;
    /**
     * 区域id
     */
    @TableField("`region_id`")
    protected Integer regionId;
    /**
     * 计费配置编码
     */
    @TableField("`billtypecode`")
    protected String billtypecode;
    /**
     * 计费类型 0：常规正常收费 1：自定义收费规则
     */
    @TableField("`billtype`")
    protected Integer billtype;

    /**
     * 是否默认收费配置
     * 0:为区域独有配置, 1:默认使用车场配置(ice_chargeconfig表中的默认收费规则)
     */
    @TableField("`default_charge`")
    protected Integer defaultCharge;
    /**
     * 车牌类型 1：全部车牌; 其他：具体车牌类型
     */
    @TableField("`license_plate_type`")
    protected Integer licensePlateType;
    /**
     * 状态(0:停用 1:启用)
     */
    @TableField("`status`")
    protected Integer status;
    /**
     * 启用状态(0:否 1:是)
     */
    @TableField("`enabled`")
    protected Integer enabled;
    /**
     * 节假日类型（1：工作日 2：非工作日 3：双休日 4：节假日）
     */
    @TableField("holiday_type")
    protected Integer holidayType;

    /**
     * 是否计算周末收费 0:否 1:是
     */
    @TableField("is_include_weekends")
    protected Integer isIncludeWeekends;

    /**
     * 新能源车型是否统计周末收费 0:否 1：是
     */
    @TableField("is_newenergy_include_weekends")
    protected Integer isNewenergyIncludeWeekends;
}
