package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.Charge24chargeSetDao;
import com.ellerix.basics.domain.entity.charge.Charge24chargeSet;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>二十四小时收费时段设置 服务实现类</p>
 */
@Service
public class Charge24chargeSetServiceImpl extends BaseServiceImpl<Charge24chargeSetDao, Charge24chargeSet> {

}
