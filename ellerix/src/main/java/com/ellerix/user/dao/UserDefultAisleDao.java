/*
 * Mapper for users' default aisle rows that adds a by-user lookup and an update by primary key.
 */
package com.ellerix.user.dao;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.user.domain.entity.user.UserDefultAisle;

/**
 * One default-aisle row per user.
 */
public interface UserDefultAisleDao extends SuperMapper<UserDefultAisle> {

    /**
     * selectLimitOne adds limit 1, so a user with several rows gets only one of them.
     */
    default UserDefultAisle selectByUserId(Integer userId) {
        return selectLimitOne(Wrappers.lambdaQuery(UserDefultAisle.class).eq(UserDefultAisle::getUserId, userId));
    }

    default int update(UserDefultAisle userDefultAisle) {
        return updateById(userDefultAisle);
    }
}
