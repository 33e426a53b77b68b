/*
 * Extends the day-night rule with separate ChargeTypeDetail parts for daytime and nighttime and is
 * returned by ChargeService.getDaynight.
 */
package com.ellerix.cloudcenter.domain.charge.detail;

import com.ellerix.basics.domain.entity.charge.ChargeDaynight;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class ChargeDayNightDetail extends ChargeDaynight {
    protected ChargeTypeDetail dailyDetail;
    protected ChargeTypeDetail nightlyDetail;
}
