/*
 * Serializable carrier of a device's id, park, device number, type and status, with
 * Lombok-generated accessors, equals and toString.
 */
package com.ellerix.cloudcenter.domain.device;

import java.io.Serializable;

import lombok.Data;

/**
 * 设备信息(简洁)
 */
@Data
public class ParkDeviceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Long parkId;

    private String deviceNo;

    private Integer type;

    private Integer status;
}
