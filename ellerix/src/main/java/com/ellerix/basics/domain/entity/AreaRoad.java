/*
 * MyBatis-Plus entity for ice_area_road: a street's name with the id of the area above it.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 街道
 */
@Data
@TableName("ice_area_road")
public class AreaRoad implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("id")
    private Integer id;

    /**
     * 上级(区县)ID
     */
    private Integer upperId;

    private String name;
}
