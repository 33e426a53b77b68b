/*
 * Adds a region code and bill type name to the region charge config entity.
 */
package com.ellerix.basics.domain.dto;

import com.ellerix.basics.domain.entity.RegionChargeconfig;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok writes the accessors, and toString also prints the inherited fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class RegionChargeConfigDetail extends RegionChargeconfig {

    protected String regionCode;
    protected String billtypename;
}
