package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.ChargeDaynightDao;
import com.ellerix.basics.domain.entity.charge.ChargeDaynight;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 白天夜间收费设置 服务实现类
 * </p>
 *
 */
@Service
public class ChargeDaynightServiceImpl extends BaseServiceImpl<ChargeDaynightDao, ChargeDaynight> {

}
