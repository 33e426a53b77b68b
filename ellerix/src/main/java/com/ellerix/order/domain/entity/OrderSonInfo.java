/*
 * MyBatis-Plus binding of the ice_order_son_info table, declaring no mapped columns.
 */
package com.ellerix.order.domain.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * 子订单
 */
@TableName("`ice_order_son_info`")
public class OrderSonInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
