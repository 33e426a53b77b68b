package com.ellerix.park.domain.entity.park;

import java.io.Serializable;

/**
 * Result row of ParkDao.selectBstInitPark.
 */
public class InitBstPark implements Serializable {

    private static final long serialVersionUID = 1L;
}
