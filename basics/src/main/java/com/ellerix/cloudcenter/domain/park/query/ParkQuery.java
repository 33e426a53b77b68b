/*
 * Holds the filters for the paged park space and visit lists: page number and size, city, card
 * type, location and range, park code, property and a name key.
 */
package com.ellerix.cloudcenter.domain.park.query;

import java.io.Serializable;

import lombok.Data;

/**
 * 车场查询条件
 */
@Data
public class ParkQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;

    private Integer pageSize;

    /**
     * 城市编码
     */
    private String city;

    /**
     * 月卡类型
     */
    private Integer cardType;

    private String lng;

    private String lat;

    private String parkCode;

    private Integer parkProperty;

    /**
     * 距(lng, lat)的范围
     */
    private Integer rangeLocation;

    /**
     * 车场名称关键字
     */
    private String key;

    /**
     * 由city查得的城市ID
     */
    private Integer cityAreaId;
}
