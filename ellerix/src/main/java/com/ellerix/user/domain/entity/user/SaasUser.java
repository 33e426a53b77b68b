/*
 * MyBatis-Plus entity of the ice_saas_user table. It has an integer id as key plus username, phone
 * and password columns, with Lombok-generated accessors, equals and toString.
 */
package com.ellerix.user.domain.entity.user;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户
 */
@Data
@TableName("`ice_saas_user`")
public class SaasUser implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Integer id;

    @TableField("`username`")
    private String username;

    @TableField("`phone`")
    private String phone;

    @TableField("`password`")
    private String password;
}
