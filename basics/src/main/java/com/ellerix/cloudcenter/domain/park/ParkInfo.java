/*
 * Carries a park's openapi data: its code, name, area key, total and free space counts, and who
 * last updated it and when. ParkService.insertParkInfo and updateParkInfo take it.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * openapi 智能停车场信息
 */
@Data
public class ParkInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;

    /**
     * 地区key
     */
    private String key;

    /**
     * 总车位数
     */
    private Integer totalNum;

    /**
     * 剩余车位数
     */
    private Integer freeSpace;

    private Integer dataCollection;

    private String adder;

    private Date updateTime;

    private String updateUser;
}
