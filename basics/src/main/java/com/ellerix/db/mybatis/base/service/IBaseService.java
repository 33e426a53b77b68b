package com.ellerix.db.mybatis.base.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * MyBatis-Plus service with a query by example.
 */
public interface IBaseService<T> extends IService<T> {

    /**
     * Rows equal to every non-null field of entity.
     */
    default List<T> list(T entity) {
        return list(Wrappers.query(entity));
    }
}
