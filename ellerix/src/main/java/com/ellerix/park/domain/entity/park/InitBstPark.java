/*
 * Flat park summary: id, code, name, address, coordinates as strings, total spaces and free
 * spaces, with Lombok accessors for result mapping.
 */
package com.ellerix.park.domain.entity.park;

import java.io.Serializable;

import lombok.Data;

/**
 * Result row of ParkDao.selectBstInitPark.
 */
@Data
public class InitBstPark implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;

    private String address;

    private String lng;

    private String lat;

    private Integer totalNum;

    private Integer freeSpace;
}
