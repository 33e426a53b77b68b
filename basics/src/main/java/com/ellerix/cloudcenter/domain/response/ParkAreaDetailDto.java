/*
 * Holds per-region space counts for ParkService.countParkPlotsByArea: the region name, its space
 * count and its free space count.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 车位占比统计(按区域)
 */
@Data
public class ParkAreaDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String regionName;

    private Integer regionPark;

    private Integer freePark;
}
