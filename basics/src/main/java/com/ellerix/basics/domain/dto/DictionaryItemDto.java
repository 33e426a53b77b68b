/*
 * A serializable value–text pair that carries one dictionary item as an integer value with its
 * display text.
 */
package com.ellerix.basics.domain.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典项
 */
@Data
public class DictionaryItemDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer value;

    private String text;
}
