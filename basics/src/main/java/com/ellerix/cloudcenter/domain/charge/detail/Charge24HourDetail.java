/*
 * Extends the Charge24charge rule with its list of Charge24chargeSet sub-rules and is returned by
 * ChargeService.get24Hours. callSuper makes toString include the inherited rule fields.
 */
package com.ellerix.cloudcenter.domain.charge.detail;

import com.ellerix.basics.domain.entity.charge.Charge24charge;
import com.ellerix.basics.domain.entity.charge.Charge24chargeSet;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class Charge24HourDetail extends Charge24charge {
    protected List<Charge24chargeSet> chargeDetails;
}
