/*
 * Maps one row of the ice_apk_version table through MyBatis-Plus. Each row pairs a program number
 * with a version string and a creation time, and Lombok generates the accessors, equals and
 * hashCode.
 */
package com.ellerix.basics.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * APK版本表
 */
@Data
@TableName("ice_apk_version")
public class ApkVersion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO has the database generate the id on insert, and MyBatis-Plus writes it back into
     * this field.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 程序
     */
    private Integer program;

    /**
     * 版本号
     */
    private String apkVersion;

    private Date createTime;
}
