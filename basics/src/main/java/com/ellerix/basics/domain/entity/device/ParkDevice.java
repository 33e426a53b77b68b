/*
 * Maps one device row of ice_park_device, holding its park, channel, network address, type, online
 * status and display name. Because delFlag carries @TableLogic, MyBatis-Plus turns deletes into
 * setting that flag and leaves flagged rows out of its queries.
 */
package com.ellerix.basics.domain.entity.device;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 停车场设备信息
 */
@Data
@TableName("ice_park_device")
public class ParkDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is an Integer here, unlike the Long ids of FleetModeLog and ApkVersion, and the
     * database assigns it on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    private Long parkId;

    /**
     * 通道(ice_park_inoutdevice)ID
     */
    private Integer channelId;

    private String deviceNo;

    /**
     * ParkDeviceService.getDeviceBySerialNumber finds devices by this value.
     */
    private String serialNumber;

    /**
     * 设备类型, see ParkDeviceTypeEnum
     */
    private Integer type;

    /**
     * 1 在线
     */
    private Integer status;

    private String ip;

    private Integer port;

    private String videoUrl;

    /**
     * 语音对讲厂商类型
     */
    private Integer voicevendorType;

    private Date endUpdatetime;

    private String deviceName;

    /**
     * 逻辑删除 1 已删除
     */
    @TableLogic
    private Integer delFlag;
}
