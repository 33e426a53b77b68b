/*
 * Carries one admin user of a park lot: the lot code, user code, name, phone, password and type.
 * It can be built with Lombok's builder or with either constructor.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 云岗亭管理员用户
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChangPingParkUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parklotCode;

    private String userCode;

    private String userName;

    private String phone;

    private String passWd;

    private String type;
}
