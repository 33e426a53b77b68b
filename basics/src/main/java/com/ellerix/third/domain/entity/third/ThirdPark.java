/*
 * MyBatis-Plus entity for ice_third_park that links its own id to a park id. Only these two
 * columns are mapped, so the entity's default queries read and write no others.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方车场
 */
@Data
@TableName("`ice_third_park`")
public class ThirdPark implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Long id;

    @TableField("`park_id`")
    private Long parkId;
}
