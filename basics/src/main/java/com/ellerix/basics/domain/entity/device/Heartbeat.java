/*
 * Lombok bean for one device heartbeat, pairing the device's local time with server time alongside
 * device, park and version identifiers.
 */
package com.ellerix.basics.domain.entity.device;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 设备心跳
 *
 */
@Setter
@Getter
@ToString
public class Heartbeat {
    private Long id;
    //园区ID
    private Long parkId;
    //设备本地时间
    private Long localTime;
    //服务器时间
    private Long serverTime;
    //设备编号
    private String deviceNo;
    //版本号
    private String versionNum;
}
