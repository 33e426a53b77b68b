package com.ellerix.basics.service.charge.impl;

import com.ellerix.basics.dao.charge.ChargeDyrationDao;
import com.ellerix.basics.domain.entity.charge.ChargeDuration;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 时长段收费设置 服务实现类
 * </p>
 *
 */
@Service
public class ChargeDurationServiceImpl extends BaseServiceImpl<ChargeDyrationDao, ChargeDuration> {

}
