/*
 * Implements FleetModeLogService by passing each of its four calls directly to the inherited
 * BaseServiceImpl single-record operations. Each call works by id or by the entity, with no checks
 * of its own.
 */
package com.ellerix.basics.service.device.impl;

import com.ellerix.basics.dao.device.FleetModeLogMapper;
import com.ellerix.basics.domain.entity.device.FleetModeLog;
import com.ellerix.cloudcenter.api.park.FleetModeLogService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 车队模式电量日志表 服务实现类
 * </p>
 */
@Service
public class FleetModeLogServiceImpl extends BaseServiceImpl<FleetModeLogMapper, FleetModeLog> implements FleetModeLogService {
    @Override
    public FleetModeLog getFleetModeLogById(Long id) {
        return this.getById(id);
    }

    @Override
    public Boolean addFleetModeLog(FleetModeLog fleetModeLog) {
        return this.save(fleetModeLog);
    }

    @Override
    public Boolean modifyFleetModeLog(FleetModeLog fleetModeLog) {
        // The update is matched on the entity's id, and the Boolean result is whatever updateById
        // reports.
        return this.updateById(fleetModeLog);
    }

    @Override
    public Boolean removeFleetModeLogById(Long id) {
        return this.removeById(id);
    }

}
