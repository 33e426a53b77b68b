package com.ellerix.common.domain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of records with the page count and the total number of records.
 */
@Data
@NoArgsConstructor
public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pages;

    private long total;

    private List<T> records;

    public static <T> Page<T> instance(int pages, long total, List<T> records) {
        Page<T> page = new Page<>();
        page.setPages(pages);
        page.setTotal(total);
        page.setRecords(records);
        return page;
    }
}
