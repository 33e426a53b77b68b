/*
 * Carries a natural-day charge rule in transport form: the free time, daily cap settings, separate
 * billing methods for workdays and non-workdays, and once and duration blocks for each.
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
public class NaturalChargeCfgDTO {
    /**
     * Primitive int fields here read 0 when unset, while boxed fields such as sMaxfeetype read
     * null.
     */
    private int sFreetime;
    private int sDaynightmaxfeeusing;
    private Float sDaynightmaxfee;
    private Integer sMaxfeetype;
    private Float sDaynightmaxfee_big;
    private int sBillmethod;
    private int sNoworkBillmethod;
    private int sIsspecialdaycharge;
    private OnceChargeCfgDTO sWork_OnceCharge;
    private DyrationChargeCfgDTO sWork_DyrationCharge;
    private OnceChargeCfgDTO sNoWork_OnceCharge;
    private DyrationChargeCfgDTO sNoWork_DyrationCharge;
}
