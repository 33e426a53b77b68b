/*
 * Serializable pair of a park's total space count and free space count, with Lombok accessors.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 车位统计
 */
@Data
public class ParkPlotsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer totalNum;

    private Integer freeSpace;
}
