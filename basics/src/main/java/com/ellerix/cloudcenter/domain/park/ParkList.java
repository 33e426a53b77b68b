/*
 * One row of a ParkListGroup page, holding the park's id, code and name.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;

import lombok.Data;

/**
 * 按第三方ID查询的车场
 */
@Data
public class ParkList implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String parkCode;

    private String parkName;
}
