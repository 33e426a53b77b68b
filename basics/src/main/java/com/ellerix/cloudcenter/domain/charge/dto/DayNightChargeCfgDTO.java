/*
 * Carries a day-night charge rule: the day and night billing methods and start times, fee caps for
 * the whole stay, the day and the night, each with a _big variant, and once and duration settings
 * for each half.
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
public class DayNightChargeCfgDTO {
    private Integer sBillmethodday;
    /**
     * int fields read 0 after the no-args constructor or an unset builder field, while boxed
     * fields such as sBillmethodday read null.
     */
    private int sBillmethodnight;
    private int sFreetime;
    private int sDaynightmaxfeeusing;
    private Integer sMaxfeetype;
    private Float sDaynightmaxfee;
    private Float sDaynightmaxfee_big;
    private Integer sDaybegin;
    private Integer sNightbegin;
    private int sDaymaxfeeusing;
    private Float sDaymaxfee;
    private Float sDaymaxfee_big;
    private int sNightmaxfeeusing;
    private Float sNightmaxfee;
    private Float sNightmaxfee_big;
    private OnceChargeCfgDTO sDay_OnceCharge;
    private DyrationChargeCfgDTO sDay_DyrationCharge;
    private OnceChargeCfgDTO sNight_OnceCharge;
    private DyrationChargeCfgDTO sNight_DyrationCharge;
}
