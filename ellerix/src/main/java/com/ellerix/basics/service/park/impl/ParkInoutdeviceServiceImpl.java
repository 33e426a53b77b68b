/*
 * Spring service that exposes the inherited BaseServiceImpl operations for park entrance and exit
 * device records, with ParkInoutdeviceDao as its data-access type; it declares no methods of its
 * own.
 */
package com.ellerix.basics.service.park.impl;

import com.ellerix.basics.dao.park.ParkInoutdeviceDao;
import com.ellerix.basics.domain.entity.park.ParkInoutdevice;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 车场进出口设备表 服务实现类
 * </p>
 *
 */
@Service
public class ParkInoutdeviceServiceImpl extends BaseServiceImpl<ParkInoutdeviceDao, ParkInoutdevice> {

    private static final Logger log = LoggerFactory.getLogger(ParkInoutdeviceServiceImpl.class);

}
