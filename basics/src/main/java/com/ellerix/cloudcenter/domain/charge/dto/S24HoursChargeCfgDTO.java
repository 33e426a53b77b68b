/*
 * Carries a 24-hour charge rule in transport form: the free time, daily cap settings, division
 * time, a step span and rate, and a list of S24HoursRateCfgDTO rate entries.
 */
package com.ellerix.cloudcenter.domain.charge.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class S24HoursChargeCfgDTO {
    /**
     * sFreetime is a boxed Integer here but a primitive int in the natural-day and 24-hour-time
     * DTOs.
     */
    private Integer sFreetime;
    private int sDaynightmaxfeeusing;
    private Integer sMaxfeetype;
    private Float sDaynightmaxfee;
    private Float sDaynightmaxfee_big;
    private Integer sDivisionTime;
    private int sIsOverTimeSet;
    private Integer sFeeSpanTimeStep;
    private Float sFeeSpanRateStep;
    private Float sFeeSpanRateStep_big;
    private List<S24HoursRateCfgDTO> sRateCfg;
}
