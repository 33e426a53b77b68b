/*
 * Reads natural-day charge rules by park id or code and updates their on/off state from a record,
 * with the same method names as the 24-hour rule mapper.
 */
package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.ChargeNaturalday;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

/**
 * @Description :计费规则之自然日
 */
public interface ChargeNaturaldayDao extends SuperMapper<ChargeNaturalday> {

    ChargeNaturalday selectByParkId(Long parkId);

    ChargeNaturalday selectByCode(String code);

    /**
     * 根据车场ID进行自然日开关设置
     *
     * @param record 实体
     * @return
     */
    int modifyChargeNaturalDayRuleState(ChargeNaturalday record);

}
