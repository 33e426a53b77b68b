/*
 * MyBatis-Plus entity for ice_area_city: a city with its code and name, linked upward through
 * upperId.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 城市
 */
@Data
@TableName("ice_area_city")
public class AreaCity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("id")
    private Integer id;

    /**
     * 上级(省份)ID
     */
    private Integer upperId;

    /**
     * 城市编码
     */
    private String code;

    private String name;
}
