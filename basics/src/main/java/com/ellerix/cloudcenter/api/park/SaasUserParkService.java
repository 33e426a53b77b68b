package com.ellerix.cloudcenter.api.park;

import com.ellerix.db.mybatis.base.service.IBaseService;
import com.ellerix.user.domain.entity.user.SaasUserPark;

import java.util.List;

/**
 * User-park grants; list(SaasUserPark) comes from IBaseService.
 */
public interface SaasUserParkService extends IBaseService<SaasUserPark> {

    List<SaasUserPark> listByParkId(Long parkId);

    /**
     * Takes SaasUserPark row ids, not park ids.
     */
    void deleteByParkIds(List<Long> ids);
}
