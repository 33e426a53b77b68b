package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.ChargeNaturaldayDao;
import com.ellerix.basics.domain.entity.charge.ChargeNaturalday;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 自然天收费设置 服务实现类
 * </p>
 *
 */
@Service
public class ChargeNaturaldayServiceImpl extends BaseServiceImpl<ChargeNaturaldayDao, ChargeNaturalday> {

}
