/*
 * Maps one row of the ice_produce_model table through MyBatis-Plus, describing a product model by
 * internal and external model names, an introduction, and capability settings stored as Integer
 * columns, such as IoT or WebSocket transport, P2P versus WS control actions, cloud upgrade,
 * billing, 4G and reporting mode. The id comes from the database's auto-increment on insert.
 * createTime and updateTime are marked for MyBatis-Plus automatic fill on insert and update
 * respectively, which takes effect only when a fill handler is configured. Lombok @Data supplies
 * accessors, equals, hashCode and toString.
 */
package com.ellerix.basics.domain.entity.device;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 产品型号表
 * </p>
 *
 */
@Data
@TableName("ice_produce_model")
public class ProduceModel implements Serializable {

    /**
     * Fixed serialization version, so serialized instances stay compatible across recompiles for
     * as long as this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * 产品型号
     */
    private String productModel;

    /**
     * 对外型号
     */
    private String productModelExternal;

    /**
     * 产品介绍
     */
    private String productIntroduction;

    /**
     * 发送iot
     */
    private Integer iot;

    /**
     * 发送websocket
     */
    private Integer ws;

    /**
     * 支持自动协商方式
     */
    private Integer autoProtocol;

    /**
     * 协商方式为ws
     */
    private Integer wsProtocol;

    /**
     * 是否需要日志功能
     */
    private Integer logFunction;

    /**
     * P2P开闸
     */
    private Integer p2pOpening;

    /**
     * WS开闸
     */
    private Integer wsOpening;

    /**
     * P2P重启
     */
    private Integer p2pRestart;

    /**
     * WS重启
     */
    private Integer wsRestart;

    /**
     * 云升级
     */
    private Integer cloudUpgrade;

    /**
     * P2P调试模式
     */
    private Integer p2pDebug;

    /**
     * WS调试模式
     */
    private Integer wsDebug;

    /**
     * 云端批量下发
     */
    private Integer cloudBatchIssue;

    /**
     * 电动云台
     */
    private Integer electricPanTilt;

    /**
     * 长开闸
     */
    private Integer longOpening;

    /**
     * 离线计费
     */
    private Integer offlineBilling;

    /**
     * 是否4G产品
     */
    private Integer is4g;

    /**
     * 远程遥控
     */
    private Integer remoteControl;

    /**
     * LED控制卡
     */
    private String ledControlCard;

    /**
     * 是否应用三元组
     */
    private Integer applyTriplet;

    /**
     * 上报方式
     */
    private Integer reportModel;

    /**
     * 业务优化项
     */
    private Integer businessOptimization;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;

    /**
     * 更新时间
     */
    @TableField(fill = FieldFill.UPDATE)
    private Date updateTime;

}
