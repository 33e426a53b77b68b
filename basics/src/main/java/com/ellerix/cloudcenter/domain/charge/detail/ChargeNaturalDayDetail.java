/*
 * Extends the natural-day rule with workday and holiday ChargeTypeDetail parts and is returned by
 * ChargeService.getNaturalday. callSuper makes toString include the inherited fields.
 */
package com.ellerix.cloudcenter.domain.charge.detail;

import com.ellerix.basics.domain.entity.charge.ChargeNaturalday;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The holiday detail applies only when isspecialdaycharge is 1.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class ChargeNaturalDayDetail extends ChargeNaturalday {
    protected ChargeTypeDetail workdayDetail;
    protected ChargeTypeDetail holidayDetail;
}
