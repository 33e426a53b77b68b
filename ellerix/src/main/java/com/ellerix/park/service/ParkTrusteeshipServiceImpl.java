/*
 * Looks up a park's trusteeship row through the inherited selectLimitOne. That method adds limit
 * 1, so at most one of several matching rows is returned.
 */
package com.ellerix.park.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.cloudcenter.api.park.IParkTrusteeshipService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.park.dao.park.ParkTrusteeshipDao;
import com.ellerix.park.domain.entity.ParkTrusteeship;
import org.springframework.stereotype.Service;

/**
 * Trusteeship periods of parks.
 */
@Service
public class ParkTrusteeshipServiceImpl extends BaseServiceImpl<ParkTrusteeshipDao, ParkTrusteeship> implements IParkTrusteeshipService {

    @Override
    public ObjectResponse<ParkTrusteeship> getParkTrusteeshipByParkId(Long parkId) {
        // A missing row still gives a success response whose data is null, so callers must check
        // the data.
        return ObjectResponse.success(selectLimitOne(Wrappers.lambdaQuery(ParkTrusteeship.class).eq(ParkTrusteeship::getParkId, parkId)));
    }
}
