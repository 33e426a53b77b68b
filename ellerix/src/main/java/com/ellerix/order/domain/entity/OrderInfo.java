/*
 * MyBatis-Plus entity of the ice_order_info table. Only the exit time column is mapped, and Lombok
 * generates its accessors.
 */
package com.ellerix.order.domain.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单
 */
@Data
@TableName("`ice_order_info`")
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 出场时间
     */
    @TableField("`exit_time`")
    private Long exitTime;
}
