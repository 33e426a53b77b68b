package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.Charge24chargeDao;
import com.ellerix.basics.domain.entity.charge.Charge24charge;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>二十四小时收费设置 服务实现类</p>
 */
@Service
public class Charge24chargeServiceImpl extends BaseServiceImpl<Charge24chargeDao, Charge24charge> {

}
