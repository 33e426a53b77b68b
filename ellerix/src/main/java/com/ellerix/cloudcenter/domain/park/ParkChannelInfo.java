/*
 * Serializable record of one park channel: its park by id and code, and the channel's code, name
 * and type, with Lombok accessors.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.Data;

/**
 * 出入口配置信息
 */
@Data
public class ParkChannelInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;

    private String parkCode;

    private String inandoutCode;

    private String inandoutName;

    private Integer inandoutType;
}
