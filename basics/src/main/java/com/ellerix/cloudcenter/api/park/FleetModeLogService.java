/*
 * A service for FleetModeLog rows that adds get, add, modify and remove-by-id methods on top of
 * the generic IBaseService operations.
 */
package com.ellerix.cloudcenter.api.park;

import com.ellerix.basics.domain.entity.device.FleetModeLog;
import com.ellerix.db.mybatis.base.service.IBaseService;

/**
 * 车队模式电量日志表 服务类
 */
public interface FleetModeLogService extends IBaseService<FleetModeLog> {

    FleetModeLog getFleetModeLogById(Long id);

    Boolean addFleetModeLog(FleetModeLog fleetModeLog);

    Boolean modifyFleetModeLog(FleetModeLog fleetModeLog);

    Boolean removeFleetModeLogById(Long id);
}
