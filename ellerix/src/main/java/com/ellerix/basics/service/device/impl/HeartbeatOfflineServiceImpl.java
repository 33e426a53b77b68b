/*
 * Service over the heartbeat-offline mapper that passes each list query straight to the mapper
 * method of the same name. The arguments are device numbers, park ids, or a charge table id with
 * device numbers. It returns the mapper's list unchanged, with no filtering and no ObjectResponse
 * wrapping.
 */
package com.ellerix.basics.service.device.impl;

import com.ellerix.basics.dao.device.HeartbeatOfflineDao;
import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import com.ellerix.basics.service.device.HeartbeatOfflineService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 设备心跳异常记录表 服务实现类
 * </p>
 */
@Service
public class HeartbeatOfflineServiceImpl extends BaseServiceImpl<HeartbeatOfflineDao, HeartbeatOffline> implements HeartbeatOfflineService {

    @Override
    public List<HeartbeatOffline> getNoFinishLastByDeviceNo(List<String> deviceNo) {
        return baseMapper.getNoFinishLastByDeviceNo(deviceNo);
    }

    @Override
    public List<HeartbeatOffline> getNoFinishLastByParkId(List<Long> parkId) {
        return baseMapper.getNoFinishLastByParkId(parkId);
    }

    @Override
    public List<HeartbeatOffline> getNoFinishChargeLastByChargeId(Long chargeTableId, List<String> deviceNo) {
        return baseMapper.getNoFinishChargeLastByChargeId(chargeTableId, deviceNo);
    }
}
