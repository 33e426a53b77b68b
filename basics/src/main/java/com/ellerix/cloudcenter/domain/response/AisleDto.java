/*
 * One aisle of a park as listed by ParkService.getAisleList, with its ids, code, name and an
 * isMaster flag.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 通道
 */
@Data
public class AisleDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long parkId;

    private String aisleCode;

    private String aisleName;

    private Integer isMaster;
}
