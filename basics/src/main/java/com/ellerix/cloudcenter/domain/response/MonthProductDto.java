/*
 * One monthly card product of a park, with its card type, name and a BigDecimal price.
 * ParkSpaceInfo lists these.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 车场月卡套餐
 */
@Data
public class MonthProductDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;

    private Integer cardType;

    private String name;

    private BigDecimal price;
}
