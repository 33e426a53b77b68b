/*
 * The input to ParkService.saveOpeningRecord, describing one gate opening: the park, aisle,
 * source, time, plate, order, image, operator account, reason and remark.
 */
package com.ellerix.cloudcenter.domain.request;

import java.io.Serializable;

import lombok.Data;

/**
 * 开闸记录请求
 */
@Data
public class OpeningDtoRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;

    private String parkCode;

    /**
     * 通道编号
     */
    private String aisleCode;

    /**
     * 开闸来源, 4 为手动开闸
     */
    private Integer sourcegate;

    /**
     * 开闸时间, 秒或毫秒
     */
    private Long executeTime;

    private String plateNum;

    private String orderNum;

    private Integer recordType;

    private String imgUrl;

    private String operAccount;

    /**
     * 开闸原因(字典项值)
     */
    private Integer reasonType;

    private String remark;
}
