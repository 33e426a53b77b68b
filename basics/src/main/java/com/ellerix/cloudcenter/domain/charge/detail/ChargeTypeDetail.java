package com.ellerix.cloudcenter.domain.charge.detail;

import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.basics.domain.entity.charge.ChargeOnce;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * chargeType 1 charges once (see once); any other value charges by duration and period durations.
 */
@Data
public class ChargeTypeDetail implements Serializable {
    protected Integer chargeType;
    protected ChargeDuration duration;
    protected List<ChargeDuration> periodDurations;
    protected ChargeOnce once;
}
