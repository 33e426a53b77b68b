/*
 * Serializable channel record like ParkInOutDeviceDto but also carrying inandoutType; Lombok
 * generates accessors, equals and hashCode over all five fields.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场通道信息
 */
@Data
public class ParkInoutDeviceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long parkId;

    private String inandoutCode;

    private String inandoutName;

    private Integer inandoutType;
}
