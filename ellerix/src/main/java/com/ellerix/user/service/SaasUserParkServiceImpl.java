/*
 * Lists grant rows by park id and deletes grant rows by primary key through the MyBatis-Plus
 * service methods.
 */
package com.ellerix.user.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.cloudcenter.api.park.SaasUserParkService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.user.dao.SaasUserParkDao;
import com.ellerix.user.domain.entity.user.SaasUserPark;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Users' grants: type 1 on an institution, type 2 on a single park.
 */
@Service
public class SaasUserParkServiceImpl extends BaseServiceImpl<SaasUserParkDao, SaasUserPark> implements SaasUserParkService {

    @Override
    public List<SaasUserPark> listByParkId(Long parkId) {
        return list(Wrappers.lambdaQuery(SaasUserPark.class).eq(SaasUserPark::getParkId, parkId));
    }

    @Override
    public void deleteByParkIds(List<Long> ids) {
        // removeByIds deletes by SaasUserPark row id, so ids must be row ids. An empty list
        // returns without touching the database.
        if (!ids.isEmpty()) {
            removeByIds(ids);
        }
    }
}
