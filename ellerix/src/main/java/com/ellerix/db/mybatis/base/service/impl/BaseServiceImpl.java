/*
 * Base class for MyBatis-Plus services whose mapper is a SuperMapper. It adds a lambda query
 * builder for the entity class and a first-row lookup that is delegated to the mapper.
 */
package com.ellerix.db.mybatis.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.AbstractWrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.db.mybatis.base.service.IBaseService;

/**
 * MyBatis-Plus service over a SuperMapper.
 */
public class BaseServiceImpl<M extends SuperMapper<T>, T> extends ServiceImpl<M, T> implements IBaseService<T> {

    public LambdaQueryWrapper<T> getLambdaQueryWrapper() {
        return Wrappers.lambdaQuery(getEntityClass());
    }

    /**
     * The mapper appends limit 1 to the caller's wrapper, so the wrapper is changed and should not
     * be reused for another query.
     */
    public T selectLimitOne(AbstractWrapper<T, ?, ?> wrapper) {
        return baseMapper.selectLimitOne(wrapper);
    }
}
