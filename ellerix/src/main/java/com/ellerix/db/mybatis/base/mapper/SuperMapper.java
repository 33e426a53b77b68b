package com.ellerix.db.mybatis.base.mapper;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import java.util.List;

/**
 * MyBatis-Plus mapper with first-row helpers.
 */
public interface SuperMapper<T> extends BaseMapper<T> {

    /**
     * First row of the (possibly ordered) query, or null when none matches.
     */
    default T selectLimitOne(AbstractWrapper<T, ?, ?> wrapper) {
        wrapper.last("limit 1");
        return selectOne(wrapper);
    }

    /**
     * Value of one column of the first matching row, or null when none matches.
     */
    @SuppressWarnings("unchecked")
    default <R> R selectOneColumn(SFunction<T, ?> column, LambdaQueryWrapper<T> wrapper) {
        List<Object> values = selectObjs(wrapper.select(column).last("limit 1"));
        return values.isEmpty() ? null : (R) values.get(0);
    }
}
