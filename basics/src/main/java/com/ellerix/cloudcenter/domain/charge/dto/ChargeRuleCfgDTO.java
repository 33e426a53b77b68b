/*
 * Carries one charge rule in transport form: its bill type code and type, plus one block for each
 * of the four rule kinds. ParkAllInfo holds one of these for a park.
 */
package com.ellerix.cloudcenter.domain.charge.dto;

import lombok.Data;

/**
 * Only the charge block matching sBilltype is filled.
 */
@Data
public class ChargeRuleCfgDTO {
    private String sBilltypecode;
    private Integer sBilltype;
    private NaturalChargeCfgDTO sNaturalCharge;
    private DayNightChargeCfgDTO sDayNightCharge;
    private S24HoursChargeCfgDTO s24HoursCharge;
    private S24HoursTimeChargeCfgDTO s24HoursTimeCharge;
}
