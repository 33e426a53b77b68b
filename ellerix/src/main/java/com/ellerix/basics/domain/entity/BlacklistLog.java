/*
 * MyBatis-Plus entity for ice_blacklist_log: an audit row copying a blacklist entry's park, plate,
 * status, reason, operator and operation type. The database generates id on insert (IdType.AUTO).
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 黑名单日志表
 */
@Data
@TableName("ice_blacklist_log")
public class BlacklistLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private Integer blacklistId;

    private Long parkId;

    private String plate;

    private Integer status;

    private String reason;

    private String operAccount;

    private Integer operateType;

    private Date createTime;
}
