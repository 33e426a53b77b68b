/*
 * Reads the 24-hour charge rule by park id or code and switches its natural-day flag.
 */
package com.ellerix.basics.dao.charge;

import com.ellerix.basics.domain.entity.charge.Charge24hourtimecharge;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;

/**
 * @Description :24小时计费规则
 */
public interface Charge24hourtimechargeDao extends SuperMapper<Charge24hourtimecharge> {

    /**
     * Returns a single object, so MyBatis throws if several rows match.
     */
    Charge24hourtimecharge selectByParkId(Long parkId);

    Charge24hourtimecharge selectByCode(String code);

    /**
     * 根据车场ID进行自然日开关设置
     *
     * @param record 实体
     * @return
     */
    int modifyChargeNaturalDayRuleState(Charge24hourtimecharge record);

}
