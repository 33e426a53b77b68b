/*
 * Holds one page of ParkList rows with the total count, and pages is a String. The all-args
 * constructor takes total, pages and list in that order.
 */
package com.ellerix.cloudcenter.domain.park;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 分页车场列表: 总条数、总页数、当前页
 */
@Data
@AllArgsConstructor
public class ParkListGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long total;

    private String pages;

    private List<ParkList> list;
}
