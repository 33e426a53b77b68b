/*
 * Maps one row of the ice_park_chargeconfig table through MyBatis-Plus, describing a named billing
 * scheme for a park, with Lombok generating accessors, equals/hashCode, toString and the
 * no-argument constructor. The nested enum pairs each billing-rule name with the integer codes 1
 * to 4 described for billtype, but nothing links the two automatically.
 */
package com.ellerix.basics.domain.entity.park;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@TableName("`ice_park_chargeconfig`")
public class ParkChargeconfig implements Serializable {
    /**
     * The key is an Integer while parkId and regionId in the sibling lane entity are Long, so ids
     * cannot be passed between them without conversion.
     */
    @TableId("`id`")
    protected Integer           id;

    /**
     * 停车场
     */
    @TableField("`park_id`")
    protected Long              parkId;

    /**
     * 规则的唯一编码(10位):第一位值为0时收费规则应用于全场，第二位值为0时代表临时车收费规则
     * ，第三位值为0时表示该计费规则对白天的设置，如果第三位值为1表示该计费规则为夜间计费规则
     */
    @TableField("`billtypecode`")
    protected String            billtypecode;

    /**
     * 计费规则 1=通用自然天 2=白天夜间收费 3=二十四小时计费 4=二十四小时按时长计费
     */
    @TableField("`billtype`")
    protected Integer           billtype;

    /**
     * 是否默认的收费方式(1=默认 0=不默认
     */
    @TableField("`default_charge`")
    protected Integer           defaultCharge;

    /**
     * 收费方案名称
     */
    @TableField("`billtypename`")
    protected String            billtypename;

    /**
     * 车牌类型(1=白天 2=夜间 3=半夜 4=节假日)
     */
    @TableField("`license_plate_type`")
    protected Integer           licensePlateType;

    /**
     * 园区id(没有设计可忽略)
     */
    @TableField("`region_id`")
    protected Integer           regionId;

    /**
     * 是否启用(1:启用,0:禁用)
     */
    @TableField("`status`")
    protected Integer           status;

    /**
     * The billtype column stores the integer, not the enum name, so a comparison has to go through
     * the type field, e.g. billtype equal to 二十四小时计费.type means 3.
     */
    public enum BilltypeEnum {
        通用自然天(1), 白天夜间收费(2), 二十四小时计费(3), 二十四小时按时长计费(4);

        public int type;

        BilltypeEnum(int type) {
            this.type = type;
        }
    }

}
