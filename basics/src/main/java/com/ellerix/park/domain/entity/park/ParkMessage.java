/*
 * Plain serializable holder of a park's id, code and name, with Lombok accessors.
 */
package com.ellerix.park.domain.entity.park;

import java.io.Serializable;

import lombok.Data;

/**
 * Result row of ParkDao.findAllBy.
 */
@Data
public class ParkMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;
}
