/*
 * Service for device heartbeat-offline records. It adds lookups of the latest unfinished records
 * by device numbers, by park ids, or by a charge table id together with device numbers.
 */
package com.ellerix.basics.service.device;

import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import com.ellerix.db.mybatis.base.service.IBaseService;

import java.util.List;

/**
 * <p>
 * 设备心跳异常记录表	 服务类
 * </p>
 */
public interface HeartbeatOfflineService extends IBaseService<HeartbeatOffline> {

    List<HeartbeatOffline> getNoFinishLastByDeviceNo(List<String> deviceNo);

    List<HeartbeatOffline> getNoFinishLastByParkId(List<Long> parkId);

    List<HeartbeatOffline> getNoFinishChargeLastByChargeId(Long chargeTableId, List<String> deviceNo);
}
