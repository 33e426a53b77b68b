/*
 * Holds duration-based charge settings: an overtime flag and limit, a span time with normal and
 * _big rates, and a list of StepChargeCfgDTO steps.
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
public class DyrationChargeCfgDTO {
    private int sIsOverTimeSet;
    private Integer sOverTime;
    private Integer sFeeSpanTime;
    private Float sFeeSpanRate;
    private Float sFeeSpanRate_big;
    private List<StepChargeCfgDTO> sStepChargeCfg;
}
