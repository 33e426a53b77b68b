/*
 * MyBatis-Plus entity for ice_area_province holding only a province id and its name.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 省份
 */
@Data
@TableName("ice_area_province")
public class AreaProvince implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("id")
    private Integer id;

    private String name;
}
