/*
 * MyBatis-Plus entity for ice_park_trusteeship: a park id with the start and end times of its
 * trusteeship. Table and column names are backtick-quoted, so they reach the SQL as written.
 */
package com.ellerix.park.domain.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 车场托管
 */
@Data
@TableName("`ice_park_trusteeship`")
public class ParkTrusteeship implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Long id;

    @TableField("`park_id`")
    private Long parkId;

    @TableField("`start_time`")
    private Date startTime;

    @TableField("`end_time`")
    private Date endTime;
}
