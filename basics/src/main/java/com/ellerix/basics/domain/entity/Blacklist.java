/*
 * Maps rows of table ice_blacklist through MyBatis-Plus, each holding one park's black or white
 * list entry for a plate, built through a Lombok builder or constructors.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * 黑白名单表
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TableName("ice_blacklist")
public class Blacklist implements Serializable{
    private Integer id;
    /**
     * 车场id
     */
    private Long parkId;
    /**
     * 车牌
     */
    private String plate;
    /**
     * 车主姓名
     */
    private String owner;
    /**
     * 车辆类型
     */
    private Integer carType;
    /**
     * 1黑名单，2白名单
     */
    private Integer type;
    /**
     * 原因
     */
    private String reason;
    /**
     * 0停用，1启用
     */
    private Integer status;
    /**
     * 操作人
     */
    private String operAccount;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Not a column of the table: MyBatis-Plus leaves it and endTime out of generated SQL, so both
     * only carry values in memory.
     */
    @TableField(exist = false)
    private String startTime;
    @TableField(exist = false)
    private String endTime;

    private Integer operateType;

    /**
     * 再次下发次数
     */
    private Integer repeatNumbers;
    private Long thirdBlackId;
}
