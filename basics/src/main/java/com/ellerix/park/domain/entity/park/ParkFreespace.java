/*
 * MyBatis-Plus entity for ice_park_freespace: a park id with its total spaces and two separate
 * free-space counts, the recorded one and the real one. Identifiers are backtick-quoted, so they
 * pass into the SQL unchanged.
 */
package com.ellerix.park.domain.entity.park;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场空余车位表
 */
@Data
@TableName("`ice_park_freespace`")
public class ParkFreespace implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Long id;

    @TableField("`park_id`")
    private Long parkId;

    /**
     * 总车位数
     */
    @TableField("`total_num`")
    private Integer totalNum;

    /**
     * 剩余车位数
     */
    @TableField("`free_space`")
    private Integer freeSpace;

    /**
     * 实际剩余车位数
     */
    @TableField("`real_free_space`")
    private Integer realFreeSpace;
}
