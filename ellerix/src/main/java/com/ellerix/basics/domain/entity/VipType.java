/*
 * MyBatis-Plus entity for ice_vip_type, tied to a park. It has Lombok getters, setters and
 * toString but no generated equals or hashCode, so instances compare by identity.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 月卡组
 */
@Getter
@Setter
@ToString
@TableName("ice_vip_type")
public class VipType implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    protected Integer id;

    protected Long parkId;

    /**
     * 1 默认月卡组
     */
    protected Integer isDefault;
}
