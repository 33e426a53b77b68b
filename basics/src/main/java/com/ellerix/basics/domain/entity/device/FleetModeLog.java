/*
 * Maps one row of ice_fleet_mode_log, which records a park id and a creation time for each
 * fleet-mode change.
 */
package com.ellerix.basics.domain.entity.device;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 车队模式修改记录表
 */
@Data
@TableName("ice_fleet_mode_log")
public class FleetModeLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the id on insert, so leave it null when adding a log.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private Long parkId;

    private Date createTime;
}
