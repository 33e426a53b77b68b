package com.ellerix.park.domain.entity.park;

import com.ellerix.basics.domain.entity.park.BasePark;

/**
 * A park row of ice_park as the park queries return it.
 */
public class Park extends BasePark {

    private static final long serialVersionUID = 1L;
}
