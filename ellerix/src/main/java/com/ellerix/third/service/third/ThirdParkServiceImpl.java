/*
 * Lists a park's third-party rows by park id and deletes rows by primary key through the
 * MyBatis-Plus service methods.
 */
package com.ellerix.third.service.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.cloudcenter.api.third.ThirdParkService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.ThirdParkDao;
import com.ellerix.third.domain.entity.third.ThirdPark;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Third-party records of parks.
 */
@Service
public class ThirdParkServiceImpl extends BaseServiceImpl<ThirdParkDao, ThirdPark> implements ThirdParkService {

    @Override
    public List<ThirdPark> findAllByParkId(Long parkId) {
        return list(Wrappers.lambdaQuery(ThirdPark.class).eq(ThirdPark::getParkId, parkId));
    }

    @Override
    public void deleteByIds(List<Long> ids) {
        // An empty id list returns without touching the database; a null list throws a
        // NullPointerException here.
        if (!ids.isEmpty()) {
            removeByIds(ids);
        }
    }
}
