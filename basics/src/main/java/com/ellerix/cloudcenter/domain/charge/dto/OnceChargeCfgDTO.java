/*
 * Holds the settings for charging a fixed fee once: the main fee, an optional time-frame fee with
 * a separate fee outside that frame, and an optional overtime surcharge, each fee with a _big
 * variant.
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
public class OnceChargeCfgDTO {
    private int sIsopenoncecharge;
    private Float sOncechargefee;
    private Float sOncechargefee_big;
    private int sIsopenother2;
    private Integer sTimeFrame;
    private Float sTimeFrameOncefee;
    private Float sTimeFrameOncefee_big;
    private Float sOtherTimeFrameOncefee;
    private Float sOtherTimeFrameOncefee_big;
    private int sIsattachoption;
    private Integer sOverTime;
    private Float sAddOvernightFee;
    private Float sAddOvernightFee_big;
}
