/*
 * MyBatis-Plus entity for ice_not_work_day. Each row marks one calendar date, a LocalDate with no
 * time or zone, as a non-working day, with a database-generated id.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;

/**
 * 非工作日设置数据表
 */
@Data
@TableName("ice_not_work_day")
public class NotWorkDay implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 非工作日
     */
    private LocalDate ymd;
}
