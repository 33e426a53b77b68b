/*
 * MyBatis-Plus entity for ice_dictionary_item: one integer value with its display text, grouped
 * under a dictionary type through typeId.
 */
package com.ellerix.basics.domain.entity.dictionary;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典项
 */
@Data
@TableName("ice_dictionary_item")
public class DictionaryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("id")
    private Integer id;

    /**
     * 字典类型ID
     */
    private Integer typeId;

    private Integer value;

    private String text;
}
