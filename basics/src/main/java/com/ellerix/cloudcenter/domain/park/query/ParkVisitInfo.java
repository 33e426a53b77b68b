/*
 * One row of ParkService.getParkVisitList: a park's identity, visitor settings and in-out count,
 * its total spaces, and both the freeSpace and realFreeSpace counts.
 */
package com.ellerix.cloudcenter.domain.park.query;

import java.io.Serializable;

import lombok.Data;

/**
 * 车场访客信息
 */
@Data
public class ParkVisitInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;

    private Integer isVisit;

    private Integer visitIscharge;

    private Integer visitInoutNum;

    private Integer totalNum;

    private Integer freeSpace;

    private Integer realFreeSpace;
}
