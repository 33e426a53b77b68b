/*
 * Declares the lookups for charge rules. Each get method takes a bill type code and returns one
 * rule kind with its sub-rule details inside ObjectResponse; the four kinds are natural day,
 * day-night, 24 hours and 24-hour time. getConfigs instead lists the charge configurations of one
 * park.
 */
package com.ellerix.cloudcenter.api.fee;

import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourDetail;
import com.ellerix.cloudcenter.domain.charge.detail.Charge24HourtimeDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeDayNightDetail;
import com.ellerix.cloudcenter.domain.charge.detail.ChargeNaturalDayDetail;
import com.ellerix.common.domain.response.ObjectResponse;

import java.util.List;

/**
 * Charge rules by bill type code; each detail carries the rule and its sub-rules.
 */
public interface ChargeService {

    ObjectResponse<ChargeNaturalDayDetail> getNaturalday(String billtypecode);

    ObjectResponse<ChargeDayNightDetail> getDaynight(String billtypecode);

    ObjectResponse<Charge24HourDetail> get24Hours(String billtypecode);

    ObjectResponse<Charge24HourtimeDetail> get24Hourstime(String billtypecode);

    /**
     * This lookup is keyed by park id rather than by bill type code.
     */
    ObjectResponse<List<ParkChargeconfig>> getConfigs(Long parkId);
}
