/*
 * Serializable channel view carrying its id, owning park id, and the channel code and name,
 * without the channel type.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.Data;

/**
 * 车场通道
 */
@Data
public class ParkInOutDeviceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long parkId;

    private String inandoutCode;

    private String inandoutName;
}
