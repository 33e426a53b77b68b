package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.ChargeOnceDao;
import com.ellerix.basics.domain.entity.charge.ChargeOnce;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 单次收费设置 服务实现类
 * </p>
 *
 */
@Service
public class ChargeOnceServiceImpl extends BaseServiceImpl<ChargeOnceDao, ChargeOnce> {

}
