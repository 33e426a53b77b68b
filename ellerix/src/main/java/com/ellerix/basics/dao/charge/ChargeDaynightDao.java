/*
 * Reads the day-night alternating charge rule of a park, either by park id or by rule code.
 */
package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.ChargeDaynight;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

/**
 * @Description :昼夜交替计费规则
 */
public interface ChargeDaynightDao extends SuperMapper<ChargeDaynight> {

    ChargeDaynight selectByParkId(Long parkId);

    ChargeDaynight selectByCode(String code);
}
