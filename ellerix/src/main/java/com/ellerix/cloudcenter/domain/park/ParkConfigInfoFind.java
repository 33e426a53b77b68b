/*
 * Query criteria for park configuration by park id, park code and dataCollection value, with
 * Lombok accessors.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.Data;

/**
 * openapi 智能停车场配置信息(查询)
 */
@Data
public class ParkConfigInfoFind implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;

    private String parkCode;

    private Integer dataCollection;
}
