package com.ellerix.cloudcenter.domain.charge.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * sRecordStatus is 1 when the span time is a multiple of the division time, else 0.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class S24HoursRateCfgDTO {
    private int sRecordStatus;
    private Integer sFeeSpanTime;
    private Float sFeeSpanRate;
    private Float sFeeSpanRate_big;
}
