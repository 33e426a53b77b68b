package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.Data;

/**
 * openapi 智能停车场配置信息; id is the generated key of the saved config.
 */
@Data
public class ParkConfigInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private Integer parkId;

    private Integer dataCollection;

    public ParkConfigInfo(String parkCode, Integer parkId, Integer dataCollection) {
        this.parkCode = parkCode;
        this.parkId = parkId;
        this.dataCollection = dataCollection;
    }
}
