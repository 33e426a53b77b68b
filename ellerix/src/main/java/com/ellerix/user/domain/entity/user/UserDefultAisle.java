/*
 * MyBatis-Plus entity of ice_user_defult_aisle. It holds a user's default channel codes in
 * aisleCode, with create and update times as java.util.Date and Lombok accessors.
 */
package com.ellerix.user.domain.entity.user;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 用户默认通道: aisleCode holds comma-separated channel codes.
 */
@Data
@TableName("`ice_user_defult_aisle`")
public class UserDefultAisle implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Long id;

    @TableField("`user_id`")
    private Integer userId;

    /**
     * Several codes share this one column, separated by commas, so readers must split the value.
     */
    @TableField("`aisle_code`")
    private String aisleCode;

    @TableField("`create_time`")
    private Date createTime;

    @TableField("`update_time`")
    private Date updateTime;
}
