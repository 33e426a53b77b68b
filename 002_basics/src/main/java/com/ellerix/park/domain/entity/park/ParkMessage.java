package com.ellerix.park.domain.entity.park;

import java.io.Serializable;

/**
 * Result row of ParkDao.findAllBy.
 */
public class ParkMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}
