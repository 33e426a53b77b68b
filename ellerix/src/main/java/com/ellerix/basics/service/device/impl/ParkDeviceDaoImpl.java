/*
 * Spring service for ParkDevice records over ParkDeviceDao. Despite the Dao in its name, it is a
 * service that adds nothing to the inherited BaseServiceImpl operations.
 */
package com.ellerix.basics.service.device.impl;

import com.ellerix.basics.dao.device.ParkDeviceDao;
import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 停车场设备信息 服务实现类
 * </p>
 */
@Service
public class ParkDeviceDaoImpl extends BaseServiceImpl<ParkDeviceDao, ParkDevice> {
    private static final Logger log = LoggerFactory.getLogger(ParkDeviceDaoImpl.class);

}
