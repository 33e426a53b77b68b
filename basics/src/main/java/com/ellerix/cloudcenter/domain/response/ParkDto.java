/*
 * Serializable park summary of id, code, name and a dataCollection value, with Lombok accessors,
 * equals and hashCode.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 车场
 */
@Data
public class ParkDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;

    private Integer dataCollection;
}
