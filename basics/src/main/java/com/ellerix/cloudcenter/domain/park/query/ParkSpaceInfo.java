/*
 * One row of ParkService.getParkSpaceList: a park's id, code, name, coordinates, total and free
 * spaces, the bill type of its default rule and its monthly card products.
 */
package com.ellerix.cloudcenter.domain.park.query;

import com.ellerix.cloudcenter.domain.response.MonthProductDto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 车场车位信息
 */
@Data
public class ParkSpaceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;

    private String lng;

    private String lat;

    private Integer totalNum;

    private Integer freeSpace;

    /**
     * 默认计费规则的计费类型
     */
    private Integer sBilltype;

    private List<MonthProductDto> monthProduct;
}
