package com.ellerix.basics.domain.entity.device;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 设备心跳异常(离线)记录表; endTime is null while the record is not finished.
 */
@Getter
@Setter
@ToString
@TableName("ice_heartbeat_offline")
public class HeartbeatOffline implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    protected Long id;

    protected Long parkId;

    /**
     * 设备编号
     */
    protected String deviceNo;

    protected Date endTime;

    /**
     * 0 车场设备, 1 充电桩 (parkId then holds the charge table id, deviceNo the charge id)
     */
    protected Integer recordType;
}
