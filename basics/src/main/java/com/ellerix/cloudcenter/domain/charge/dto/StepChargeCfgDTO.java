/*
 * Describes one step of a duration charge: a start and end time module, a span time, and normal
 * and _big rates for that span.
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
public class StepChargeCfgDTO {
    private int sRecordStatus;
    private Integer sStartTimeModule;
    private Integer sEndTimeModule;
    private Integer sFeeSpanTime;
    private Float sFeeSpanRate;
    private Float sFeeSpanRate_big;
}
