/*
 * MyBatis-Plus entity for ice_park_devrecord: a device record with a database-generated id, naming
 * its park, device number, device type and creation time.
 */
package com.ellerix.basics.domain.entity.device;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 设备记录(告警)表
 */
@Data
@TableName("ice_park_devrecord")
public class ParkDevrecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private Long parkId;

    private String deviceNo;

    private Integer deviceType;

    private Date createTime;
}
