/*
 * Bundles what ParkService.getAllParkInfo returns for a park code: the name, the address,
 * coordinates held as strings, the free space count and one ChargeRuleCfgDTO rule.
 */
package com.ellerix.cloudcenter.domain.park;

import com.ellerix.cloudcenter.domain.charge.dto.ChargeRuleCfgDTO;

import java.io.Serializable;

import lombok.Data;

/**
 * 车场信息、剩余车位及默认计费规则
 */
@Data
public class ParkAllInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parkCode;

    private String parkName;

    private String address;

    private String lat;

    private String lng;

    private String location;

    private Integer freeSpaceNum;

    private ChargeRuleCfgDTO chargeRuleCfgDTO;
}
