/*
 * Serializable row of an upgradable device: park id, serial number, product model, type and
 * status, with Lombok accessors.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 可升级设备
 */
@Data
public class DeviceListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;

    private String serialNumber;

    private String productModel;

    private Integer type;

    private Integer status;
}
