/*
 * Extends the 24-hour time rule with one ChargeTypeDetail for its charge mode and is returned by
 * ChargeService.get24Hourstime.
 */
package com.ellerix.cloudcenter.domain.charge.detail;

import com.ellerix.basics.domain.entity.charge.Charge24hourtimecharge;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class Charge24HourtimeDetail extends Charge24hourtimecharge {
    protected ChargeTypeDetail chargeTypeDetail;
}
