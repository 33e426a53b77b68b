/*
 * Carries a 24-hour time charge rule in transport form: the free time, daily cap settings, one
 * billing method, and a once block and a duration block.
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
public class S24HoursTimeChargeCfgDTO {
    private int sFreetime;
    private int sDaynightmaxfeeusing;
    private Float sDaynightmaxfee;
    private Integer sMaxfeetype;
    private Float sDaynightmaxfee_big;
    private int sBillmethod;
    private OnceChargeCfgDTO s24HoursTime_OnceCharge;
    private DyrationChargeCfgDTO s24HoursTime_DyrationCharge;
}
