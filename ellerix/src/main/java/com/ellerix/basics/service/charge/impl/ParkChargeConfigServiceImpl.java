package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.ParkChargeconfigDao;
import com.ellerix.basics.domain.entity.park.ParkChargeconfig;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 停车场收费配置表 服务实现类
 * </p>
 */
@Service
public class ParkChargeConfigServiceImpl extends BaseServiceImpl<ParkChargeconfigDao, ParkChargeconfig> {

}
