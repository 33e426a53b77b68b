/*
 * Serializable view of one passage with its park, direction, camera and monitoring-camera details,
 * trusteeship state and device statuses. Lombok @Data generates accessors, equals and hashCode
 * over every field, and the monitoring-camera status field's accessors are getVStatus and
 * setVStatus.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 通道及其设备、托管状态
 */
@Data
public class PassWayDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 通道ID
     */
    private Long id;

    private String parkCode;

    private String parkName;

    /**
     * 方向1入2出
     */
    private Integer type;

    private String aisleCode;

    private String aisleName;

    private String videoUrl;

    private String iceMorSn;

    private String iceMorVideoUrl;

    /**
     * 托管状态: 0 无托管, 1 未开始, 2 托管中, 3 已结束
     */
    private Integer trusteeshipStatus;

    /**
     * Set on its own; nothing in this class keeps it in step with trusteeshipStatus.
     */
    private Date trusteeshipEndTime;

    /**
     * 相机状态
     */
    private Integer status;

    private String ip;

    private Integer port;

    private String voiceDeviceId;

    private String yuneasyNumber;

    /**
     * 监控相机状态
     */
    private Integer vStatus;

    /**
     * 状态异常的设备类型
     */
    private List<Integer> statusFail;
}
