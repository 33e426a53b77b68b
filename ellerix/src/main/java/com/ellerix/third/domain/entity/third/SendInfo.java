/*
 * MyBatis-Plus entity of the ice_send_info table, holding a park id, service id and service type
 * per row. The no-argument constructor serves the mapper. The three-argument one builds a new row
 * and leaves id null; Lombok supplies accessors, equals and toString.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 下发记录: one queued delivery of a park's data of serviceType, identified by serviceId.
 */
@Data
@NoArgsConstructor
@TableName("`ice_send_info`")
public class SendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("`id`")
    private Long id;

    @TableField("`park_id`")
    private Long parkId;

    @TableField("`service_id`")
    private Long serviceId;

    @TableField("`service_type`")
    private Integer serviceType;

    public SendInfo(Long parkId, Long serviceId, Integer serviceType) {
        this.parkId = parkId;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
    }
}
