/*
 * A builder-made bundle of park-level charge settings held as primitive ints, so any field left
 * unset reads 0 rather than null. Lombok supplies the accessors, the builder and both
 * constructors.
 */
package com.ellerix.cloudcenter.domain.charge.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChargeConfigCfgDTO {
    private int sBill_precision;
    private int sFreetime_status;
    private int sIs_filltime;
    private int sOvertime_bill_type;
    private int sIsallowfreetmonce;
    private int sIsnotgetsmallchange;
    private int sSwitch_type;
    private int sChargeVersionNum;
}
