/*
 * Maps one district row of ice_area_district and links it to its city through upperId.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区(区县)
 */
@Data
@TableName("ice_area_district")
public class AreaDistrict implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No id type is given here, unlike the AUTO-keyed entities, so the id strategy falls to the
     * MyBatis-Plus global setting.
     */
    @TableId("id")
    private Integer id;

    /**
     * 上级(城市)ID
     */
    private Integer upperId;

    private String name;
}
